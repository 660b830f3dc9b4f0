/*
 * Connects an about screen's attention TextView to an AboutActivity, so that taps on it call the
 * activity's onClickUseAttention. setActivity stores the activity, sets bit 0x1, notifies id 4 and
 * calls super.f(). b() snapshots and clears the bits and, when the activity bit or the
 * full-refresh bit 0x2 is set, installs one reused AttentionClickListener, or null when there is
 * no activity.
 */
package party.danyang.nationalgeographic.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import party.danyang.nationalgeographic.ui.AboutActivity;

public class LayoutAboutBinding extends android.databinding.i {

    private static final android.databinding.i.b sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final TextView attentionText;
    private final LinearLayout aboutLayout;
    private AboutActivity activity;

    /**
     * Created on first need and then kept, so later passes retarget the same listener object.
     */
    private AttentionClickListener attentionListener;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long dirtyFlags = -1L;

    public LayoutAboutBinding(android.databinding.d bindingComponent, View root) {

        super(bindingComponent, root, 0);

        // Two slots: 0 the root LinearLayout, 1 the attention text.
        Object[] bindings = a(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.aboutLayout = (LinearLayout) bindings[0];
        this.aboutLayout.setTag(null);
        this.attentionText = (TextView) bindings[1];
        this.attentionText.setTag(null);
        a(root);
        invalidateAll();
    }

    public static LayoutAboutBinding bind(View root, android.databinding.d component) {
        if (!"layout/layout_about_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }

        return new LayoutAboutBinding(component, root);
    }

    public void setActivity(AboutActivity value) {

        this.activity = value;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);

        super.f();
    }

    /**
     * Only id 4 is handled; other ids return false.
     */
    @Override
    public boolean a(int variableId, Object variable) {

        switch (variableId) {
            case 4:
                setActivity((AboutActivity) variable);
                return true;
            default:
                // variable not handled
        }

        return false;
    }

    @Override
    protected void b() {
        long dirtyFlags;
        // Stays null when the activity is null, which clears the click listener on the text.
        AttentionClickListener attentionClick = null;
        AboutActivity activity;

        synchronized (this) {
            // Make a copy of all flags, so setters can
            // be called safely without conflicting with this thread.
            dirtyFlags = this.dirtyFlags;
            // Reset to zero so that the setters work.
            this.dirtyFlags = 0L;
        }

        // retrieve data from variables
        activity = this.activity;

        // 0x3 covers the activity bit 0x1 and the refresh bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {

            if (activity != null) {
                // read activity::onClickUseAttention
                attentionClick = (attentionListener == null) ? (attentionListener = new AttentionClickListener()) : attentionListener;
                attentionClick = attentionClick.setActivity(activity);
            }
        }

        // process execution dependent bindings
        if ((dirtyFlags & 0x3L) != 0) {

            this.attentionText.setOnClickListener(attentionClick);
        }
    }

    @Override
    public boolean c() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x2, so the next b() reinstalls the listener.
            dirtyFlags = 2L;
        }
        f();
    }

    // flag mapping
    //   flag 0 (0x1L): activity
    //   flag 1 (0x2L): null

    public static class AttentionClickListener implements android.view.View.OnClickListener {
        /**
         * The activity that receives clicks; it is set only through setActivity.
         */
        private AboutActivity value;

        @Override
        public void onClick(android.view.View view) {
            // Needs a non-null activity; b() installs this listener only after setActivity has
            // received one.
            this.value.onClickUseAttention(view);
        }

        public AttentionClickListener setActivity(AboutActivity value) {
            this.value = value;
            // Returns null for a null activity so the caller installs no listener, although the
            // null is still stored.
            return value == null ? null : this;
        }
    }
}
