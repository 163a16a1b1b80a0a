/*
 * Shows what the front screen holds under Robolectric. windows() reads the window manager's list
 * of root views by reflection, keeps those that belong to the front activity, and orders them by
 * window type. texts() and screenshot() both start from that list, so each idles the main looper
 * through windows() first. texts() walks each root depth first and collects non-empty visible
 * TextView texts. screenshot() paints each root at its screen position onto one bitmap and writes
 * it as a PNG.
 */
package com.dalsatec.patient.dev;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** What a user sees: the windows on screen (activities, dialogs, popups), their texts, a screenshot. */
public final class Screen {

    /** The root views of the windows on screen, bottom to top. */
    @SuppressWarnings("unchecked")
    public static List<View> windows() {
        // Runs pending main-thread messages first, so windows added or removed by posted work are
        // already in the list read below.
        ShadowLooper.idleMainLooper();
        try {
            // WindowManagerGlobal keeps every attached root view in its private mViews list, in
            // the order the views were added; only this list shows dialog and popup windows next
            // to the activity's own window.
            Field views = WindowManagerGlobal.class.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> all = (List<View>) views.get(WindowManagerGlobal.getInstance());
            // the screen in front is the last activity window added whose activity is still open
            android.app.Activity front = null;
            // Later entries overwrite front. With activity A added before activity B, and both
            // open, B wins. A finishing activity is skipped even while its window is still
            // attached. If no window qualifies, front stays null.
            for (View root : all) {
                android.app.Activity owner = activityOf(root);
                if (type(root) == WindowManager.LayoutParams.TYPE_BASE_APPLICATION && owner != null && !owner.isFinishing()) {
                    front = owner;
                }
            }
            List<View> roots = new ArrayList<>();
            for (View root : all) {
                // When front is null, this keeps only windows whose owner also resolves to null.
                if (root.getVisibility() == View.VISIBLE && root.isAttachedToWindow() && activityOf(root) == front) {
                    roots.add(root);
                }
            }
            // the activity's own window (TYPE_BASE_APPLICATION) lies below its dialogs and popups
            roots.sort(java.util.Comparator.comparingInt(Screen::type));
            return roots;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Gives 0 when the layout params are not window params, which sorts such a root before every
     * real window type.
     */
    private static int type(View root) {
        return root.getLayoutParams() instanceof WindowManager.LayoutParams
                ? ((WindowManager.LayoutParams) root.getLayoutParams()).type : 0;
    }

    /** The activity a window belongs to (its content views carry the window's context). */
    private static android.app.Activity activityOf(View root) {
        // Falls back to the root's own context when the window has no android.R.id.content
        // descendant.
        View content = root.findViewById(android.R.id.content);
        android.content.Context context = (content != null ? content : root).getContext();
        // Unwraps ContextWrapper layers, such as a theme wrapper around the activity, until an
        // Activity appears. A base context that is not a wrapper ends the loop, which then returns
        // null.
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof android.app.Activity) {
                return (android.app.Activity) context;
            }
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The texts of the visible TextViews in every window, in layout order. */
    public static List<String> texts() {
        List<String> texts = new ArrayList<>();
        // Windows come bottom to top, so a dialog's texts follow the texts of the screen beneath
        // it.
        for (View root : windows()) {
            collect(root, texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not visible hides its whole subtree, so the walk stops here.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and EditTexts are TextView subclasses, so their texts are collected too; empty
        // texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the windows on screen, bottom to top, into target/screenshots/NAME.png. */
    public static File screenshot(String name) throws Exception {
        List<View> roots = windows();
        // 720x1280 is used only when there is no window, or when the bottom window is not laid out
        // yet (width 0).
        int width = 720, height = 1280;
        if (!roots.isEmpty() && roots.get(0).getWidth() > 0) {
            width = roots.get(0).getWidth();
            height = roots.get(0).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill keeps areas that no window covers from being transparent in the PNG.
        canvas.drawColor(Color.WHITE);
        for (View root : roots) {
            int[] at = new int[2];
            // Each root is drawn at its own screen offset, so a centred dialog lands where it
            // shows and not at the corner. save() and restore() undo the translation before the
            // next root is drawn.
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        // The screenshot.dir system property, when set, replaces the default folder.
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        dir.mkdirs();
        File png = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }
}
