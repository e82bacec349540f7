// Stand-in for NiftySlider (com.litao.slider), which no registry serves: an effect that follows
// the slider's touch and value.
package com.litao.slider;

public interface SliderEffect<T> {

    default void onStartTacking(T slider) {}

    default void onStopTacking(T slider) {}

    default void onValueChanged(T slider, float value, boolean fromUser) {}
}
