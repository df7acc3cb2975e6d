package com.fenlevia.finaletools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Element;

/**
 * The items that are attached to a measure at points: text, shapes, expressions, and tempos.
 */
final class MeasureItems
{

    /**
     * The output lists are refilled on each load, while items persists until clear. item is the
     * cursor: the element last returned by iterator, or null before sort or once the list is used
     * up.
     */
    private final ArrayList<Element> notations = new ArrayList<Element>();
    private final ArrayList<Element> directions = new ArrayList<Element>();
    private final ArrayList<Element> startDirections = new ArrayList<Element>();
    private ArrayList<MeasureItem> items = new ArrayList<MeasureItem>();
    private MeasureItem item = null;
    private final Pdk fx;
    private final Version version;
    private final PartToXml part;
    private final short slot;
    private ListIterator<MeasureItem> iterator = null;

    /**
     * Initialize a new MeasureItems instance.
     *
     * @param fx a reference to the Pdk object
     * @param version a reference to the Version object
     * @param part a reference to the PartToXml instance
     * @param slot the layer/voice/slot currently being exported
     */
    MeasureItems(final Pdk fx, final Version version, final PartToXml part,
            final short slot)
    {
        this.fx = fx;
        this.version = version;
        this.part = part;
        this.slot = slot;
    }

    // Default Accessors
    ArrayList<Element> getNotations()
    {
        // The getters return the live lists, not copies.
        return notations;
    }

    ArrayList<Element> getDirections()
    {
        return directions;
    }

    ArrayList<Element> getStartDirections()
    {
        return startDirections;
    }

    ArrayList<MeasureItem> getItems()
    {
        return items;
    }

    /**
     * Reset this instance.
     *
     * @throws DoletRuntimeException on error
     */
    void clear()
    {
        try
        {
            notations.clear();
            directions.clear();
            startDirections.clear();
            items.clear();
            // The iterator and cursor are dropped too, so load outputs nothing until sort runs
            // again.
            iterator = null;
            item = null;
        }
        catch ( final Exception e)
        {
            throw new DoletRuntimeException(e, "MeasureItems clear");
        }
    }

    /**
     * Resort the measure items and set up the iterator.
     *
     * @throws DoletRuntimeException on error
     */
    void sort()
    {
        try
        {
            // Orders items by MeasureItem's own comparison. load depends on this order: it stops
            // at the first item of the measure that is past the current edu and never looks beyond
            // it.
            Collections.sort(items);
            iterator = items.listIterator();
            // On an empty list, item keeps whatever value it had.
            if (iterator.hasNext())
            {
                item = iterator.next();
            }
        }
        catch ( final Exception e)
        {
            throw new DoletRuntimeException(e, "MeasureItems sort");
        }
    }

    /**
     * Copy old items into new items.
     *
     * @param oldItems previously loaded MeasureItems
     * @throws DoletRuntimeException on error
     */
    void copyFrom(final MeasureItems oldItems)
    {
        try
        {
            // Adds the same MeasureItem objects, not copies. This changes items structurally, so
            // an iterator made earlier by sort would throw ConcurrentModificationException on its
            // next move. sort has to run again before load.
            for (final MeasureItem item : oldItems.items)
            {
                items.add(item);
            }
        }
        catch ( final Exception e)
        {
            throw new DoletRuntimeException(e, "MeasureItems copyFrom");
        }
    }

    /**
     * Returns a {@literal Set<Short>} of the duplicate shape IDs to ignore for exporting.
     *
     * @param shapeTables shape tables by type
     * @param measure the current measure number
     * @param edu the current edu
     * @param loadAll whether to load all (true for whole measure, false for items up to the current edu)
     * @throws DoletRuntimeException on error
     * @return the cmpers of the duplicate shapes
     */
    private Set<Short> getDuplicateShapeIds(
            final Map<PartToXml.ShapeTableType, OutputShapes> shapeTables,
            final short measure, final int edu, final boolean loadAll)
    {
        try
        {
            // A shape already present in its output table is kept. Any other shape that equals, by
            // SmartShape.equals, a shape kept earlier in this scan but has a different cmper is a
            // duplicate. Otherwise it is kept, and later equal shapes become duplicates. So among
            // equal shapes the first one seen wins, unless one is already in the table.
            final Set<Short> duplicates = new HashSet<Short>();
            final Set<Short> nonDuplicates = new HashSet<Short>();
            final Set<SmartShape> measureShapes = new HashSet<SmartShape>();
            if (item != null)
            {
                int numberToBackup = 0;
                // Scans ahead with the shared iterator over the items load will walk: the current
                // measure, up to edu unless loadAll is set. Items of earlier measures are stepped
                // over (and counted for the restore) without being checked.
                while ((item.getMeasure() < measure) ||
                       ((item.getMeasure() == measure) &&
                        (loadAll || (edu >= item.getTargetEdu()))))
                {
                    if ((item.getMeasure() == measure) && item.getType().equals("Sx"))
                    {
                        final SmartShape sx = new SmartShape(fx, version);
                        boolean sxOk = sx.load(item.getCmper());
                        if (sxOk)
                        {
                            final OutputShapes shapes;
                            switch (sx.getShapeType())
                            {
                            // Slurs
                            case 0:
                            case 1:
                            case 8:
                            case 9:
                            case 15:
                            case 16:
                            case 40:
                            case 41:
                            case 42:
                                shapes = shapeTables.get(PartToXml.ShapeTableType.SLURS);
                                break;
                            // Wedges
                            case 2:
                            case 3:
                                shapes = shapeTables.get(PartToXml.ShapeTableType.WEDGES);
                                break;
                            // Octave shifts
                            case 4:
                            case 5:
                            case 20:
                            case 21:
                                shapes = shapeTables.get(PartToXml.ShapeTableType.OCTAVE_SHIFTS);
                                break;
                            // Brackets
                            case 6:
                            case 7:
                            case 11:
                            case 12:
                            case 13:
                            case 18:
                            case 19:
                            case 22:
                            case 23:
                                shapes = shapeTables.get(PartToXml.ShapeTableType.BRACKETS);
                                break;
                             // dashes
                            case 10:
                                shapes = shapeTables.get(PartToXml.ShapeTableType.DASHES);
                                break;
                            // Shape types not listed have no table and are never counted as
                            // duplicates.
                            default:
                                shapes = null;
                                break;
                            }
                            final OutputShapes shapeTable = shapes;
                            if (shapeTable != null)
                            {
                                boolean duplicateFound = false;
                                // A shape already in the table is kept even if an equal one was
                                // seen earlier.
                                if (shapeTable.isShapePresent(sx.getCmper()))
                                {
                                    measureShapes.add(sx);
                                    nonDuplicates.add(sx.getCmper());
                                }
                                else if (!nonDuplicates.contains(sx.getCmper()))
                                {
                                    for (final SmartShape measureShape : measureShapes)
                                    {
                                        if (sx.equals(measureShape) &&
                                            (sx.getCmper() != measureShape.getCmper()))
                                        {
                                            duplicateFound = true;
                                            break;
                                        }
                                    }
                                    if (duplicateFound)
                                    {
                                        duplicates.add(sx.getCmper());
                                    }
                                    else
                                    {
                                        measureShapes.add(sx);
                                        nonDuplicates.add(sx.getCmper());
                                    }
                                }
                            }
                        }
                    }
                    // Each step ahead is counted so the cursor can be put back before returning.
                    if (iterator.hasNext())
                    {
                        item = iterator.next();
                        ++numberToBackup;
                    }
                    else
                    {
                        if (numberToBackup > 0)
                        {
                            // Puts the cursor back. After n steps ahead the cursor sits after
                            // element k+n. Calling previous n+1 times returns k+n down to k, and
                            // one next returns k again. For example, n = 2 gives three previous
                            // calls and one next. With n = 0 nothing moved, so nothing is undone.
                            for (int backup = 0; backup <= numberToBackup; ++backup)
                            {
                                if (iterator.hasPrevious())
                                {
                                    item = iterator.previous();
                                }
                            }
                            if (iterator.hasNext())
                            {
                                item = iterator.next();
                            }
                        }
                        return duplicates;
                    }
                }
                if (numberToBackup > 0)
                {
                    // Same restore as above, for a scan that stopped on an item outside the range.
                    for (int backup = 0; backup <= numberToBackup; ++backup)
                    {
                        if (iterator.hasPrevious())
                        {
                            item = iterator.previous();
                        }
                    }
                    if (iterator.hasNext())
                    {
                        item = iterator.next();
                    }
                }
            }
            return duplicates;
        }
        catch ( final Exception e)
        {
            throw new DoletRuntimeException(e, "MeasureItems getDuplicateShapeIds");
        }
    }

    /**
     * Loads the measure items at the measure and edu specified, starting from the current item.
     *
     * Items attached to the measure go to the directions (or the start directions),
     * notation items go to the notations. Duplicate smart shapes are skipped,
     * and items of earlier measures are passed over.
     *
     * @param measure the current measure number
     * @param edu the current edu number
     * @param displayStaff the staff number used in the output
     * @param measureMetrics MeasureMetrics object for the measure requested
     * @param shapes shape tables by type
     * @param loadAll on true we load all elements, on false only those up to the current edu
     * @throws DoletRuntimeException on error
     * @return true if any items were found
     */
    boolean load(final short measure, final int edu,
            final int displayStaff, final MeasureMetrics measureMetrics,
            final Map<PartToXml.ShapeTableType, OutputShapes> shapes,
            final boolean loadAll)
    {
        try
        {
            // Only the output lists are reset. items and the cursor carry over, so successive
            // calls walk forward through the sorted items.
            notations.clear();
            directions.clear();
            startDirections.clear();
            boolean anyLoaded = false;
            // Must run before the loop below. It scans ahead and leaves the cursor back on the
            // current item.
            final Set<Short> duplicateShapeIds = getDuplicateShapeIds(
                    shapes, measure, edu, loadAll);
            if (item != null)
            {
                while (true)
                {
                    if ((item.getMeasure() == measure) &&
                        (loadAll || (edu >= item.getTargetEdu())))
                    {
                        boolean isDuplicateShape = false;
                        if (item.getType().equals("Sx")) // smart shapes: skip duplicates
                        {
                            // A duplicate shape is consumed without producing output.
                            isDuplicateShape = duplicateShapeIds.contains(item.getCmper());
                        }
                        Element e = null;
                        if (!isDuplicateShape)
                        {
                            e = part.loadItem(item, measure, slot, edu,
                                    displayStaff, measureMetrics);
                        }
                        // An item for which loadItem gives null is still consumed.
                        if (e != null)
                        {
                            // These items are attached to the measure at a position
                            // given in edu, and are output with the tag
                            // <direction>, <harmony>, <sound>, or <listening>.
                            // A position within the measure is given as an offset.
                            boolean measureAttached = false;
                            final String tagName = e.getTagName();
                            if (tagName.equals("direction") ||
                                tagName.equals("harmony") ||
                                tagName.equals("sound") ||
                                tagName.equals("listening"))
                            {
                                measureAttached = true;
                            }
                            if (measureAttached)
                            {
                                // check for a hyper-link.
                                Element link = null;
                                boolean addOffset = true;
                                // RU items never get an offset, and Ch items get none when saving
                                // to version 10.
                                if (item.getType().equals("RU"))
                                {
                                    addOffset = false;
                                }
                                else if (item.getType().equals("Ch") && part.getParent().isSaveToVersion10())
                                {
                                    addOffset = false;
                                }
                                else if (item.getType().equals("mt"))
                                {
                                    // For measure text, a URL found in its text block produces a
                                    // link element, which is added just before the direction.
                                    final MeasureText mt = new MeasureText(fx);
                                    boolean ok = mt.load(item.getCmper(), item.getMeasure(), item.getInci());
                                    if (ok)
                                    {
                                        final TextBlock tx = new TextBlock(fx, version);
                                        ok = tx.load(mt.getBlock());
                                        if (ok)
                                        {
                                            final MusicText portions = new MusicText(fx, version);
                                            portions.createXml(e.getOwnerDocument(), tx);
                                            final String url = portions.getUrl();
                                            if (!url.isEmpty())
                                            {
                                                link = DomTools.createLink(e.getOwnerDocument(), url);
                                            }
                                        }
                                    }
                                }
                                // Items at the start use their own edu as the offset, and only
                                // above 48, e.g. edu 60 gives 60 and edu 48 gives none. Other
                                // items at current edu 1024: item edu 1100 gives 76, which is
                                // kept; item edu 1050 gives 26, which is dropped unless the item
                                // is AC. Items at edu 0 never get an offset.
                                int offset = 0;
                                if (addOffset)
                                {
                                    if (item.isAtStart())
                                    {
                                        if (item.getEdu() > 48)
                                            offset = item.getEdu();
                                    }
                                    else if (item.getEdu() > 0)
                                    {
                                        // Always offset the item by the specified edu amt
                                        offset = item.getEdu() - edu;
                                        // Ignore offsets under 48 edus, except for "AC" items.
                                        if ((Math.abs(offset) < 48) && !(item.getType().equals("AC")))
                                        {
                                            offset = 0;
                                        }
                                    }
                                    if (offset != 0)
                                    {
                                        DomTools.insertOffset(e, offset,
                                                item.isPlayAtOffset(), part);
                                        // Keeps the smallest absolute tempo offset on the part.
                                        // For example, offsets -60 and 50 leave 50 if the stored
                                        // value started higher.
                                        if (item.getType().equals("AC"))
                                        {
                                            final int absOffset = Math.abs(offset);
                                            if (absOffset < part.getSmallestTempoOffset())
                                            {
                                                part.setSmallestTempoOffset(absOffset);
                                            }
                                        }
                                    }
                                }
                                if (tagName.equals("direction"))
                                {
                                    // The system attribute is written only on direction elements,
                                    // and only when a system is set.
                                    if (item.getSystem() != MeasureItem.DirectionSystem.NONE)
                                    {
                                        e.setAttribute("system", item.getSystem().getXmlValue());
                                    }
                                }
                                // The link goes in before its element, so both land in the same
                                // list in that order.
                                if (item.isAtStart())
                                {
                                    if (link != null)
                                        startDirections.add(link);
                                    startDirections.add(e);
                                }
                                else
                                {
                                    if (link != null)
                                        directions.add(link);
                                    directions.add(e);
                                }
                                anyLoaded = true;
                            }
                            else if (tagName.equals("notations") || tagName.equals("listen"))
                            {
                                // Compute an offset if the measure item is on the note.
                                int offset = 0;
                                if (item.getEdu() > 0)
                                {
                                    offset = item.getEdu() - edu;
                                    // Offsets from -47 to 47 are dropped; 48 or more in either
                                    // direction is kept.
                                    if ((offset > -48) && (offset < 48))
                                    {
                                        offset = 0;
                                    }
                                    if (offset != 0)
                                    {
                                        e.setAttribute("offset", Integer.toString(offset));
                                    }
                                }
                                notations.add(e);
                                anyLoaded = true;
                            }
                        }
                        if (iterator.hasNext())
                        {
                            item = iterator.next();
                        }
                        else
                        {
                            // At the end of the list, item stays null, so later loads output
                            // nothing until sort runs again.
                            item = null;
                            break;
                        }
                    }
                    else if (item.getMeasure() >= measure)
                    {
                        // An item of this measure past edu, or of a later measure, stays as the
                        // cursor for a later call.
                        break;
                    }
                    else if (iterator.hasNext())
                    {
                        // skip items of earlier measures
                        item = iterator.next();
                    }
                    else
                    {
                        item = null;
                        break;
                    }
                }
            }
            return anyLoaded;
        }
        catch ( final Exception e)
        {
            throw new DoletRuntimeException(e, "MeasureItems load");
        }
    }

}
