/*
 * Tracks one mass-edit session for a Pdk. startEdit obtains a handle from fx.startMassEdit,
 * progress reports each step through that handle, and endEdit closes it and resets all counters.
 * Because ptr is 0 before startEdit and again after endEdit, progress and endEdit depend on
 * startEdit having run first.
 */
package com.fenlevia.finaletools;

/**
 * The job of the mass-edit class is to provide support-methods for
 * the mass-edit methods in Pdk.
 */
final class MassEdit{

    private final Pdk fx;

    private int jobSize = 0;
    private boolean cancelled = false;
    private short instrument = 0;
    private short measure = 0;
    private short layer = 0;
    private short increment = 0;
    private int currentSize = 0;
    private boolean started = false;
    private boolean stopped = false;

    /**
     * Handle returned by startMassEdit; it is only handed back to fx on progress and end calls.
     */
    private long ptr = 0;


    MassEdit(Pdk fx){
        this.fx = fx;
    }

    int getJobSize(){
        return jobSize;
    }

    boolean isCancelled(){
        return cancelled;
    }

    short getInstrument(){
        return instrument;
    }

    short getMeasure(){
        return measure;
    }

    short getLayer(){
        return layer;
    }

    short getIncrement(){
        return increment;
    }

    int getCurrentSize(){
        return currentSize;
    }

    boolean isStarted(){
        return started;
    }

    boolean isStopped(){
        return stopped;
    }

    void startEdit(int jobSize){
        this.jobSize = jobSize;
        this.ptr = fx.startMassEdit(this.jobSize);
        this.stopped = false;
        this.started = true;
        this.cancelled = false;
    }

    /**
     * Notifies fx first, then clears the position and the counters; cancelled keeps the caller's
     * value, so isCancelled reports how the last session ended.
     */
    void endEdit(boolean cancelled){
        this.fx.endMassEdit(this.ptr, cancelled);
        this.jobSize = 0;
        this.cancelled = cancelled;
        this.instrument = 0;
        this.measure = 0;
        this.layer = 0;
        this.increment = 0;
        this.currentSize = 0;
        this.started = false;
        this.stopped = true;
        this.ptr = 0;
    }

    void progress(short increment, short instrument, short measure,
            short layer) throws DoletCancelledException{
        this.increment = increment;
        this.instrument = instrument;
        this.measure = measure;
        this.layer = layer;

        // Running int total of increments, updated before fx is told; for example, three calls
        // with 5 give 15.
        currentSize += this.increment;
        boolean ok = this.fx.massEditProgress(this.ptr,
                this.increment, this.instrument, this.measure, this.layer);
        // A false answer from fx becomes DoletCancelledException; the cancelled field stays
        // unchanged until endEdit.
        if (!ok){
            throw new DoletCancelledException();
        }
    }

    void progress(short increment) throws DoletCancelledException{
        // Reports progress with no position: instrument 0, measure 0 and layer -1.
        this.progress(increment, (short) 0, (short) 0, (short) -1);
    }

}
