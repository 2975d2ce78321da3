package unnamed;

import com.selrimex.mt.jni.screens.ScreenControl;

/**
 * The screen editor's handle on one screen control.
 */
public class gs {

    private final ScreenControl control;

    public gs(ScreenControl _control) {
        control = _control;
    }

    public ScreenControl getScreenControl() {
        return control;
    }
}
