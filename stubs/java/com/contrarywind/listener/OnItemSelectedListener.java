// Stand-in for Android-WheelView (com.contrarywind.listener.OnItemSelectedListener): told the index of the
// item the user stopped the wheel on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
