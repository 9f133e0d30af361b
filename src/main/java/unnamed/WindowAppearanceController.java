package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

/**
 * Toggles the light system bar appearance of the attached {@link Window}, updating both the legacy
 * system UI visibility flags of its decor view and its {@link WindowInsetsController}.
 */
public final class WindowAppearanceController extends IoUtils {
    /**
     * The insets controller is read once here; window is dereferenced in this constructor, so it
     * must be non-null when constructed.
     */
    public final WindowInsetsController insetsController;
    public final Window window;

    /**
     * @param window the window whose system bar appearance is modified.
     */
    public WindowAppearanceController(Window window) {
        this.insetsController = window.getInsetsController();
        this.window = window;
    }

    /**
     * Sets or clears the light navigation bar flag (0x10).
     *
     * @param config true to set the flag, false to clear it.
     */
    @Override
    public final void setLightNavigationBar(boolean config) {
        // On either path the decor view flags change before the insets controller call.
        Window window = this.window;
        if (config) {
            if (window != null) {
                View decorView = window.getDecorView();
                // OR-ing in the mask leaves every other system UI visibility bit as it was.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 0x10);
            }
            LightSystemBars.setNavigationBars(this.insetsController);
            return;
        }
        if (window != null) {
            View decorView = window.getDecorView();
            // AND with the inverted mask clears only this bit and keeps the rest.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~0x10);
        }
        LightSystemBars.clearNavigationBars(this.insetsController);
    }

    /**
     * Sets or clears the light status bar flag (0x2000).
     *
     * @param config true to set the flag, false to clear it.
     */
    @Override
    public final void setLightStatusBar(boolean config) {
        Window window = this.window;
        if (config) {
            if (window != null) {
                View decorView = window.getDecorView();
                // Same pattern as the other setter, with mask 0x2000 in place of 0x10.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 0x2000);
            }
            LightSystemBars.setStatusBars(this.insetsController);
            return;
        }
        if (window != null) {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~0x2000);
        }
        LightSystemBars.clearStatusBars(this.insetsController);
    }
}
