package com.dalsatec.doctor.im;

/**
 * Implemented by the activity hosting ChatP2PDoctorFragment. The fragment reads it once while it
 * sets up a manager's chat.
 */
public interface CustomDataProvider {
    /**
     * True when the patient of this chat is managed by the logged-in manager.
     */
    boolean getProvider();
}
