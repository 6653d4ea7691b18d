/*
 * Stand-in for Material's BottomSheetBehavior, served only as an AAR. It keeps the sheet's state.
 */
package com.google.android.material.bottomsheet;

/**
 * Behaviour of a bottom sheet.
 */
public class BottomSheetBehavior {

    // State of the sheet
    private int m_state;

    /**
     * Set the state of the sheet
     */
    public void setState(int state) {
        // Stores any state, unlike Material, which throws for the dragging and settling states.
        m_state = state;
    }
}
