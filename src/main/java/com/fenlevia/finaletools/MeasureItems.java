/*
 * Gathers the MeasureItems for one part and slot, sorts them, and hands them out measure by
 * measure as DOM elements built by PartToXml.loadItem. The items list, the iterator and the
 * current item form a shared cursor: sort positions it at the first item, and each load call
 * consumes the items due at the given measure and edu, leaving the cursor on the first item not
 * yet due. Calls to load must therefore come after sort and move forward in measure and edu. Items
 * behind the cursor are not revisited until clear and sort run again.
 */
package com.fenlevia.finaletools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Set;

import org.w3c.dom.Element;

final class MeasureItems
    {
    /**
     * These three lists hold the output of the latest load call, and each is cleared at the start
     * of load. The getters return these live lists rather than copies.
     */
    private final ArrayList<Element> notations;
    private final ArrayList<Element> directions;
    private final ArrayList<Element> startDirections;
    /**
     * getItems returns this list itself, so callers add input items to it directly before calling
     * sort.
     */
    private ArrayList<MeasureItem> items;
    /**
     * This is the current cursor item, the one most recently returned by iterator. It is null
     * before sort, after clear, and once load has run past the last item.
     */
    private MeasureItem item;

    private final Pdk fx;
    private final Version version;
    private final PartToXml part;

    private final short slot;
    /**
     * The iterator sits just after item, so iterator.previous() would return item again; the
     * look-ahead in getDuplicateSlurIds relies on this.
     */
    private ListIterator<MeasureItem> iterator;

    MeasureItems(Pdk fx, Version version, PartToXml part, short slot)
        {
        notations = new ArrayList<>();
        directions = new ArrayList<>();
        startDirections = new ArrayList<>();
        items = new ArrayList<>();
        item = null;

        iterator = null;

        this.fx = fx;
        this.version = version;
        this.part = part;

        this.slot = slot;
        }

    ArrayList<Element> getNotations() { return notations; }

    ArrayList<Element> getDirections() { return directions; }

    ArrayList<Element> getStartDirections() { return startDirections; }

    ArrayList<MeasureItem> getItems() { return items; }

    /**
     * Also drops the cursor, so sort must be called again before load can return anything.
     */
    void clear()
        {
        try {
            notations.clear();
            directions.clear();
            startDirections.clear();
            items.clear();

            iterator = null;
            item = null;
            }
        catch (Exception e)
            {
            throw new DoletRuntimeException(e, "MeasureItems clear");
            }
        }

    /**
     * Sorting uses MeasureItem.compareTo, so items come out by measure, then targetEdu. On an
     * empty list item is left as it was, which is null after clear or construction.
     */
    void sort()
        {
        try {
            Collections.sort(items);
            iterator = items.listIterator();
            if (iterator.hasNext())
                item = iterator.next();
            }
        catch (Exception e)
            {
            throw new DoletRuntimeException(e, "MeasureItems sort");
            }
        }

    /**
     * Appends the same MeasureItem objects, so both instances share them. The cursor is untouched,
     * so sort must be called to include the new items.
     */
    void copyFrom(MeasureItems oldItems)
        {
        try {
            for (MeasureItem item : oldItems.items)
                this.items.add(item);
            }
        catch (Exception e)
            {
            throw new DoletRuntimeException(e, "MeasureItems copyFrom");
            }
        }

    /**
     * Returns the cmpers of slur-like smart shapes to skip in this call, because another shape in
     * the same due range equals them but has a different cmper. It scans the items load is about
     * to consume: those in this measure with targetEdu up to edu, or the whole measure when bAll
     * is set. It then moves the cursor back so load starts from the same item.
     */
    private Set<Short> getDuplicateSlurIds(SlurOutputShapes slurs, short measure, int edu, boolean bAll)
        {
        try {
            // Since an item can only start or end one measure and likely a handful of edus,
            // we need to check for overlap on all items in a single pass, before beginning
            // the real load.

            Set<Short> m_DuplicateSlurs = new HashSet<>();          // duplication ones we don't want to write
            Set<Short> m_NonDuplicatedSlurs = new HashSet<>();      // to avoid repetition in the checking process
            Set<SmartShape> m_MeasureSlurs = new HashSet<>();

            if (item != null)
                {
                int numIterations = 0;
                // Because items are sorted by measure and then targetEdu, the first item that
                // fails this test ends the run of items due now.
                while ((item.getMeasure() == measure) && (bAll || (edu >= item.getTargetEdu())))
                    {
                    if (item.getType().equals("Sx"))
                        {
                        SmartShape sx = new SmartShape(fx, version);
                        boolean bOK = sx.load(item.getCmper());
                        if (bOK)
                            {
                            // Only the listed shape types take part in the duplicate test; any
                            // other shape loaded here is ignored.
                            switch (sx.getShapeType())
                                {
                                case 0:
                                case 1:
                                case 8:
                                case 9:
                                case 15:
                                case 16:
                                case 40:
                                case 41:
                                case 42:
                                    {
                                    boolean bDup = false;
                                    if (slurs.isShapePresent(sx.getCmper()))
                                        {
                                        // It is not a duplicate because it has already been output, but it
                                        // could still duplicate one of the other slurs in this measure.
                                        // So do the math to populate the set of remaining legitimate slurs.
                                        m_MeasureSlurs.add(sx);
                                        m_NonDuplicatedSlurs.add(sx.getCmper());
                                        }
                                    else if (!m_NonDuplicatedSlurs.contains(sx.getCmper()))
                                        {
                                        // Only do the work to test if it is a duplicate if we have not
                                        // seen it previously. If it is a duplicate, stick it into the
                                        // duplicates set, otherwise, add it into the legitimate set.

                                        for (SmartShape slur : m_MeasureSlurs)
                                            {
                                            // A match needs equal content by SmartShape.equals and
                                            // a different cmper. The first shape kept wins, and
                                            // later equal ones become duplicates.
                                            if (sx.equals(slur) && (sx.getCmper() != slur.getCmper()))
                                                {
                                                bDup = true;
                                                break;
                                                }
                                            }

                                        if (bDup)
                                            m_DuplicateSlurs.add(sx.getCmper());
                                        else
                                            {
                                            m_MeasureSlurs.add(sx);
                                            m_NonDuplicatedSlurs.add(sx.getCmper());
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    // move to the next item
                    if (iterator.hasNext())
                        {
                        item = iterator.next();
                        numIterations++;
                        }
                    else
                        {
                        // we hit the end
                        if (numIterations > 0)
                            {
                            // reset to original state
                            for (int i = 0; i <= numIterations; i++)
                                if (iterator.hasPrevious())
                                    item = iterator.previous();
                            if (iterator.hasNext())
                                item = iterator.next();
                            }
                        return m_DuplicateSlurs;
                        }
                    }
                // After n calls to next, the iterator sits after item n. n + 1 calls to previous
                // walk back to before the starting item, and one next returns that item again; for
                // n = 2 that is three previous calls and one next.
                if (numIterations > 0)
                    {
                    // reset to original state
                    for (int i = 0; i <= numIterations; i++)
                        if (iterator.hasPrevious())
                            item = iterator.previous();
                    if (iterator.hasNext())
                        item = iterator.next();
                    }
                }

            return m_DuplicateSlurs;
            }
        catch (Exception e)
            {
            throw new DoletRuntimeException(e, "MeasureItems getDuplicateSlurIds");
            }
        }

    /**
     * Builds the elements for the items due at this measure and edu and sorts them into
     * startDirections, directions or notations, returning true if at least one element was added.
     * An element whose tag fits none of these groups is dropped, though its item is still
     * consumed.
     */
    boolean load(short measure, int edu, int displayStaff, MeasureMetrics measureMetrics, SlurOutputShapes slurs, boolean bAll)
        {
        try {
            notations.clear();
            directions.clear();
            startDirections.clear();

            boolean anyLoaded = false;

            // Skip items from earlier measures first, so the look-ahead starts at this measure.
            while ((item != null) && (item.getMeasure() < measure))
                item = iterator.hasNext() ? iterator.next() : null;

            // This must run after the skip above and before any item is consumed here, since it
            // reads ahead from the current cursor and then restores it.
            Set<Short> m_DuplicateSlurs = getDuplicateSlurIds(slurs, measure, edu, bAll);

            if (item != null)
                {
                // Consumes due items until it reaches one in a later measure or with a later
                // targetEdu, which stays as the cursor for the next call, or until the list runs
                // out and item becomes null.
                while (true)
                    {
                    if ((item.getMeasure() == measure) && (bAll || (edu >= item.getTargetEdu())))
                        {
                        boolean outputSlur = true;
                        // A duplicate slur is still consumed, but no element is built for it.
                        if (item.getType().equals("Sx"))
                            outputSlur = !m_DuplicateSlurs.contains(item.getCmper());

                        Element e = null;
                        if (outputSlur)
                            e = part.loadItem(item, measure, slot, edu, displayStaff, measureMetrics);

                        if (e != null)
                            {
                            boolean isDirection = false;
                            String tag = e.getTagName();
                            // Elements with these four tags are collected as directions, while
                            // notations and listen go to the notations list further down.
                            if (tag.equals("direction") || tag.equals("harmony") || tag.equals("sound") || tag.equals("listening"))
                                isDirection = true;

                            if (isDirection)
                                {
                                Element link = null;

                                // No offset is written for RU items, or for Ch items when the
                                // parent is saving to MusicXML 1.0.
                                boolean bApply = true;
                                if (item.getType().equals("RU"))
                                    bApply = false;
                                else if (item.getType().equals("Ch") && part.getParent().isSaveToVersion10())
                                    // chord names get no offset when saving to MusicXML 1.0
                                    bApply = false;
                                else if (item.getType().equals("mt"))
                                    {
                                    // The measure text is reloaded only to find its URL. If one is
                                    // set, a link element is placed just before the direction in
                                    // the same list.
                                    MeasureText mx = new MeasureText(fx);
                                    boolean bOK = mx.load(item.getCmper(), item.getMeasure(), item.getInci());
                                    if (bOK)
                                        {
                                        TextBlock tx = new TextBlock(fx, version);
                                        bOK = tx.load(mx.getBlock());
                                        if (bOK)
                                            {
                                            MusicText portions = new MusicText(fx, version);
                                            portions.createXml(e.getOwnerDocument(), tx);

                                            // attach a <link> if there is a URL associated with the item
                                            String url = portions.getUrl();
                                            if (!url.isEmpty())
                                                link = DomTools.createLink(e.getOwnerDocument(), url);
                                            }
                                        }
                                    }

                                int offset = 0;

                                if (bApply)
                                    {
                                    // A start-of-measure direction takes the item's own edu as its
                                    // offset, but only when it is above 48.
                                    if (item.isAtStart())
                                        {
                                        if (item.getEdu() > 48)
                                            offset = item.getEdu();
                                        }
                                    else if (item.getEdu() > 0)
                                        {
                                        // Other directions take their distance from the current
                                        // edu; for example, item edu 500 at edu 480 gives 20.
                                        // Items at edu 0 or below get no offset.
                                        offset = item.getEdu() - edu;
                                        // Distances under 48 edus either way are dropped, so the
                                        // 20 above becomes 0. AC items are the exception and keep
                                        // any nonzero distance.
                                        if ((Math.abs(offset) < 48) && !item.getType().equals("AC"))
                                            offset = 0;
                                        }

                                    // if we have a non-zero offset, insert it into the element
                                    if (offset != 0)
                                        {
                                        DomTools.insertOffset(e, offset, item.isPlayAtOffset(), part);
                                        if (item.getType().equals("AC"))
                                            {
                                            // The part keeps the smallest absolute AC offset
                                            // written so far.
                                            offset = Math.abs(offset);
                                            if (offset < part.getSmallestTempoOffset())
                                                part.setSmallestTempoOffset(offset);
                                            }
                                        }
                                    }

                                // add the system attribute to directions placed with a system setting
                                if (tag.equals("direction"))
                                    if (item.getSystem() != MeasureItem.DirectionSystem.NONE)
                                        e.setAttribute("system", item.getSystem().getXmlValue());

                                // add it to the appropriate collection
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
                            else if (tag.equals("notations") || tag.equals("listen"))
                                {
                                int offset = 0;

                                if (item.getEdu() > 0)
                                    {
                                    offset = item.getEdu() - edu;
                                    // Notations use the same 48-edu window but with no AC
                                    // exception, and write the value directly as an offset
                                    // attribute; for example, item edu 400 at edu 480 gives offset
                                    // -80.
                                    if ((offset > -48) && (offset < 48))
                                        offset = 0;
                                    if (offset != 0)
                                        e.setAttribute("offset", Integer.toString(offset));
                                    }

                                notations.add(e);
                                anyLoaded = true;
                                }
                            }

                        // move to next item, if we need to
                        if (iterator.hasNext())
                            item = iterator.next();
                        else
                            {
                            item = null;
                            break;
                            }
                        }
                    else if (item.getMeasure() >= measure)
                        break; // we are past this measure
                    else if (iterator.hasNext())
                        item = iterator.next();
                    else
                        {
                        item = null;
                        break;
                        }
                    }
                }

            return anyLoaded;
            }
        catch (Exception e)
            {
            throw new DoletRuntimeException(e, "MeasureItems load");
            }
        }
    }
