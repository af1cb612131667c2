package me.jessyan.autosize.internal;

/** Stand-in for AndroidAutoSize's marker: an activity that implements it opts out of adaptation. */
public interface CancelAdapt {
}
