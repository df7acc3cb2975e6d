package com.fenlevia.finaletools;

import java.util.ArrayList;

/**
 * @brief A temporary group file (TGF) section.
 *
 * A TGF is simply a container for one or more Entry structures.
 * It allows multiple entries to be saved at the same time with a single file access.
 */
@SuppressWarnings("unused")
class Tgf {
    /**
     * Rebuilt only by load, one TupletInfo for each tuplet index from 0 to numTuplets-1.
     */
    private final ArrayList<TupletInfo> tpInfo = new ArrayList<>();
    private final Pdk fx;
    private final Version version;
    private final int versionValue;
    private final ArrayList<Entry> entries = new ArrayList<>();
    private long ptr = 0;      // pointer to this block of memory
    private short iuList = 0;
    private short staffSlot = 0;
    private short inst = 0;
    private short meas = 0;
    private short layer = 0;
    private boolean isMirror = false;
    private short frame = 0;
    /**
     * save, isBeamed and isRemovable treat numEntries as the size of the entries list. A value
     * above entries.size() makes get throw.
     */
    private short numEntries = 0;
    private short numTuplets = 0;
    private long pent = 0;
    private long ptp = 0;
    private boolean loaded = false;
    private boolean freed = false;

    /**
     * create the object
     *
     * @param fx PDK instance
     * @param version Finale version
     */
    Tgf(Pdk fx, Version version) {
        this.fx = fx;
        this.version = version;
        this.versionValue = version.getValue();
    }

    /**
     * @return the pointer
     */
    long getPtr() {
        return ptr;
    }

    /**
     * @return the iuList
     */
    short getIuList() {
        return iuList;
    }

    /**
     * @param iuList the iuList to set
     */
    void setIuList(short iuList) {
        this.iuList = iuList;
    }

    /**
     * @return the staffSlot
     */
    short getStaffSlot() {
        return staffSlot;
    }

    /**
     * @param staffSlot the staffSlot to set
     */
    void setStaffSlot(short staffSlot) {
        this.staffSlot = staffSlot;
    }

    /**
     * @return the inst
     */
    short getInst() {
        return inst;
    }

    /**
     * @return the meas
     */
    short getMeas() {
        return meas;
    }

    /**
     * @param meas the meas to set
     */
    void setMeas(short meas) {
        this.meas = meas;
    }

    /**
     * @return the layer
     */
    short getLayer() {
        return layer;
    }

    /**
     * @param layer the layer to set
     */
    void setLayer(short layer) {
        this.layer = layer;
    }

    /**
     * @return the version
     */
    Version getVersion() {
        return version;
    }

    /**
     * @return the isMirror
     */
    boolean isMirror() {
        return isMirror;
    }

    /**
     * @param isMirror the isMirror to set
     */
    void setMirror(boolean isMirror) {
        this.isMirror = isMirror;
    }

    /**
     * @return the frame
     */
    short getFrame() {
        return frame;
    }

    /**
     * @param frame the frame to set
     */
    void setFrame(short frame) {
        this.frame = frame;
    }

    /**
     * @param i index of the element to return
     * @return element i in the entries list
     */
    Entry getEntry(int i) {
        return entries.get(i);
    }

    /**
     * Add element i to entries.
     *
     * @param i Index at which to add the element
     * @param entry note element to add
     */
    void addEntry(int i, Entry entry) {
        entries.add(i, entry);
    }

    /**
     * @return the numEntries
     */
    short getNumEntries() {
        return numEntries;
    }

    /**
     * @param numEntries the numEntries to set
     */
    void setNumEntries(short numEntries) {
        this.numEntries = numEntries;
    }

    /**
     * @param i the index of the element to return
     * @return the tpInfo at index i
     */
    TupletInfo getTpInfo(int i) {
        return tpInfo.get(i);
    }

    /**
     * @return the numTuplets
     */
    short getNumTuplets() {
        return numTuplets;
    }

    /**
     * @param numTuplets the numTuplets to set
     */
    void setNumTuplets(short numTuplets) {
        this.numTuplets = numTuplets;
    }

    private void clear() {
        iuList = 0;
        staffSlot = 0;
        inst = 0;
        meas = 0;
        layer = 0;
        isMirror = false;
        frame = 0;
        numEntries = 0;
        numTuplets = 0;
        pent = 0;
        ptp = 0;
    }

    void free() {
        try {
            // A second free with no load in between is rejected. freed and loaded change only
            // after fx.freeTgf returns, so a failed free leaves the state as it was.
            if (freed) throw new IllegalStateException();
            fx.freeTgf(this);
            freed = true;
            loaded = false;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Tgf free");
        }
    }

    int getDuration() {
        return fx.getTgfDuration(this);
    }

   /**
    * Insert numToAdd entries beginning at offset.
    *
    * @param offset The first entry to insert
    * @param numToAdd The number of entries to insert
    */
    void insertEntry(short offset, short numToAdd) {
        try {
            // The PDK call comes first. The loops below use whatever numEntries holds after it.
            fx.insertExentry(this, offset, numToAdd);

            // Reload entries from offset on down
            for (short i = 0; i < offset; i++) {
                // Entries below offset keep their objects and only have their pointer reloaded for
                // index i.
                Entry e = entries.get(i);
                e.loadPtr(this, i);
            }

            // Delete and free entries from offset on up
            if (offset < entries.size())
                for (short i = (short) (entries.size() - 1); i >= offset; i--)
                    entries.remove(i);

            // Create and load the inserted entries
            for (short i = offset; i < numEntries; i++) {
                // The removal above runs from the top index down, so lower indices stay put. The
                // short index widens to int, so List.remove(int) is chosen, not remove(Object).
                // New entries are appended, so list position matches entry index only if exactly
                // offset elements remain.
                Entry e = new Entry(fx);
                e.load(this, i);
                entries.add(e);
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Tgf insertEntry");
        }
    }

    /**
     * Delete numToDelete entries beginning at offset
     *
     * @param offset The first entry to delete
     * @param numToDelete The number of entries to delete
    */
    void deleteEntry(short offset, short numToDelete) {
        try {
            // Same rebuild as insertEntry: keep and re-point the entries below offset, drop the
            // rest, then load a fresh Entry for each index from offset to numEntries-1.
            fx.deleteExentry(this, offset, numToDelete);

            // Reload entries from offset on down
            for (short i = 0; i < offset; i++) {
                Entry e = entries.get(i);
                e.loadPtr(this, i);
            }

            // Delete and free any entries from offset on up
            if (offset < entries.size())
                for (short i = (short) (entries.size() - 1); i >= offset; i--)
                    entries.remove(i);

            // Create and load the remaining entries
            for (short i = offset; i < numEntries; i++) {
                Entry e = new Entry(fx);
                e.load(this, i);
                entries.add(e);
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Tgf deleteEntry");
        }
    }

   /**
    * Load the TGF and its entries and tuplets.
    *
    * @param iuList The instrument
    * @param staffSlot The staff slot within the instrument
    * @param meas The measure
    * @param layer The layer within the staff
    * @param mirrorOK Whether a mirror TGF may be loaded
    */
    void load(short iuList, short staffSlot, short meas, short layer, boolean mirrorOK) {
        try {
            if (loaded) throw new IllegalStateException();
            // loaded blocks a second load until free runs. The counts are read after fx.loadTgf,
            // so the rebuilt lists follow that call. Zero counts leave both lists empty.
            fx.loadTgf(this, iuList, staffSlot, meas, layer, mirrorOK);
            // Clear collections
            entries.clear();
            tpInfo.clear();
            for (short i = 0; i < numEntries; i++) {
                Entry e = new Entry(fx);
                e.load(this, i);
                entries.add(e);
            }
            for (short i = 0; i < numTuplets; i++) {
                TupletInfo ti = new TupletInfo(fx);
                ti.load(this, i);
                tpInfo.add(ti);
            }
            // Reached only when every entry and tuplet loaded. After an exception loaded stays
            // false and the lists may be partly filled.
            loaded = true;
            freed = false;
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Tgf load");
        }
    }

   /**
    * Save the TGF and its entries.
    */
    void save() {
        try {
            // Each entry is saved before fx.saveTgf. An exception from any entry ends the loop,
            // and the TGF itself is not saved.
            for (short i = 0; i < numEntries; i++) {
                Entry entry = entries.get(i);
                entry.save();
            }
            fx.saveTgf(this);
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Tgf save");
        }
    }

    /**
    * Perform a save and then a reload of a TGF and its entries.
    */
    void saveAndReload() {
        // free must come before load, which throws while loaded is set. The reload uses the
        // current field values, with isMirror passed as mirrorOK.
        save();
        free();
        load(iuList, staffSlot, meas, layer, isMirror);
    }

   /*
    * Test, given an Entry in layer i.e. the index into entries[],
    * if it is beamed with other entries.
    *
    * bracketCheck
    *     true:  return false as soon as the beam is broken
    *     false: abort as soon as we reach a non-beamed note
    */
    boolean isBeamed( int entryIndex, boolean bracketCheck ) {
        int beamedCount;
        try {
            // Walks forward from entryIndex, counting entries whose v2 flag matches the start
            // entry. Entries of the other voice are passed over without ending the walk. Example,
            // one voice with durations 512, 512, 1024: two are counted, then 1024 ends the run, so
            // bracketCheck true returns false and false returns true.
            Entry entry = entries.get(entryIndex);
            boolean beamVoice2 = entry.isV2();
            int i = entryIndex;

            beamedCount = 0;

            do {
                boolean v2 = entry.isV2();
                if (v2 == beamVoice2) {
                    // The start entry's own beam bit is ignored. Only a beam bit on a later entry
                    // ends the run.
                    if (entry.getDura() >= 1024
                            || (entry.isBeamBit() && i > entryIndex)) {
                        if (bracketCheck)
                            return false;
                        else
                            break;
                    } else
                        beamedCount++;
                }
                i++;
                if (i >= numEntries)
                    break;
                entry = entries.get(i);
            } while (entry != null);
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Tgf isBeamed");
        }
        // Fewer than two counted entries gives false, as when the start entry itself ends the run.
        return beamedCount > 1;
    }


    /**
     * Test whether no entry in this TGF is a note.
     *
     * @return Whether all entries within this are removable
     */
    boolean isRemovable() {
        try {
            // An empty TGF, with numEntries 0, counts as removable.
            for (int i = 0; i < numEntries; i++) {
                Entry entry = entries.get(i);
                if (entry.isNote()) return false;
            }
        } catch (Exception e) {
            throw new DoletRuntimeException(e, "Tgf isRemovable");
        }
        return true;
    }


}
