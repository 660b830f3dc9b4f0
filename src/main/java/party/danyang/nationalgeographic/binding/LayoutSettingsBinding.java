/*
 * Drives a settings list made of a Wi-Fi-only switch, an icon preview, a version label, and rows
 * for Wi-Fi, icon, cache clearing, update check, report and about, each forwarding to a
 * SettingsActivity method. Each of the four setters sets one bit in dirtyFlags under the lock,
 * notifies a property id and calls super.f(). b() takes and clears the bits, creates or retargets
 * the seven cached listeners when the activity changed, picks the icon drawable from iconIndex,
 * and writes only the views whose bit or the full-refresh bit 0x10 is set. ActivitySettingsBinding
 * forwards its values here using the same ids and bit layout.
 */
package party.danyang.nationalgeographic.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import party.danyang.nationalgeographic.R;
import party.danyang.nationalgeographic.ui.SettingsActivity;

public class LayoutSettingsBinding extends android.databinding.i {

    private static final android.databinding.i.b sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout container;
    public final TextView footerText;
    private final RelativeLayout wifiRow;
    private final Switch wifiSwitch;
    private final RelativeLayout iconRow;
    private final ImageView iconImage;
    private final RelativeLayout clearCacheRow;
    private final TextView versionView;
    private final RelativeLayout updateRow;
    private final RelativeLayout reportRow;
    private final RelativeLayout aboutRow;
    private String versionName;
    private boolean wifiOnly;

    private SettingsActivity activity;

    /**
     * Defaults to 0, which b() treats like any index other than 1.
     */
    private int iconIndex;

    /**
     * Listener objects are created on first use and reused; b() only repoints them at the current
     * activity.
     */
    private SettingsCheckedChangeListener checkedListener;
    private WifiClickListener wifiListener;
    private IconClickListener iconListener;
    private ClearCacheClickListener clearCacheListener;
    private UpdateClickListener updateListener;
    private ReportClickListener reportListener;
    private AboutClickListener aboutListener;

    static {
        sIncludes = null;
        // R.id.tmp_17 is mapped to slot 10, which the constructor reads as footerText; the other
        // slots are not in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tmp_17, 10);
    }

    /**
     * All bits are set at first; the constructor's invalidateAll() replaces them with 0x10.
     */
    private long dirtyFlags = -1L;

    public LayoutSettingsBinding(android.databinding.d bindingComponent, View root) {

        super(bindingComponent, root, 0);

        // Eleven slots: 0 container, 1 to 9 the rows, switch, icon and version views, and 10 the
        // footer.
        Object[] bindings = a(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.wifiRow = (RelativeLayout) bindings[1];
        this.wifiRow.setTag(null);
        this.wifiSwitch = (Switch) bindings[2];
        this.wifiSwitch.setTag(null);
        this.iconRow = (RelativeLayout) bindings[3];
        this.iconRow.setTag(null);
        this.iconImage = (ImageView) bindings[4];
        this.iconImage.setTag(null);
        this.clearCacheRow = (RelativeLayout) bindings[5];
        this.clearCacheRow.setTag(null);
        this.versionView = (TextView) bindings[6];
        this.versionView.setTag(null);
        this.updateRow = (RelativeLayout) bindings[7];
        this.updateRow.setTag(null);
        this.reportRow = (RelativeLayout) bindings[8];
        this.reportRow.setTag(null);
        this.aboutRow = (RelativeLayout) bindings[9];
        this.aboutRow.setTag(null);
        // The footer's tag is left as it is, unlike the ten views above.
        this.footerText = (TextView) bindings[10];
        a(root);
        invalidateAll();
    }

    public static LayoutSettingsBinding bind(View root, android.databinding.d component) {
        if (!"layout/layout_settings_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }

        return new LayoutSettingsBinding(component, root);
    }

    /**
     * Sets bit 0x1, so only the version label is rewritten on the next b().
     */
    public void setVersionName(String value) {

        this.versionName = value;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);

        super.f();
    }

    public void setActivity(SettingsActivity value) {

        this.activity = value;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(4);

        super.f();
    }

    /**
     * Sets bit 0x2, so only the switch state is rewritten on the next b().
     */
    public void setWifiOnly(boolean value) {

        this.wifiOnly = value;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(9);

        super.f();
    }

    /**
     * Same id mapping as ActivitySettingsBinding: 3 version, 9 Wi-Fi, 4 activity, 6 icon index. A
     * null for 9 or 6 fails on unboxing, and a wrong type fails the cast.
     */
    @Override
    public boolean a(int variableId, Object variable) {

        switch (variableId) {
            case 3:
                setVersionName((String) variable);
                return true;
            case 9:
                setWifiOnly((Boolean) variable);
                return true;
            case 4:
                setActivity((SettingsActivity) variable);
                return true;
            case 6:
                setIconIndex((Integer) variable);
                return true;
            default:
                // variable not handled
        }

        return false;
    }

    @Override
    protected void b() {
        long dirtyFlags;
        String versionName;
        boolean wifiOnly;
        int iconIndex;
        // Every listener stays null unless an activity is set, so a null activity removes all
        // click and check handlers.
        WifiClickListener wifiClick = null;
        ClearCacheClickListener clearCacheClick = null;
        Drawable iconDrawable = null;
        UpdateClickListener updateClick = null;
        IconClickListener iconClick = null;
        SettingsCheckedChangeListener checkedChange = null;
        AboutClickListener aboutClick = null;
        ReportClickListener reportClick = null;
        SettingsActivity activity;

        synchronized (this) {
            // Make a copy of all flags, so setters can
            // be called safely without conflicting with this thread.
            dirtyFlags = this.dirtyFlags;
            // Reset to zero so that the setters work.
            this.dirtyFlags = 0L;
        }

        // retrieve data from variables
        versionName = this.versionName;
        wifiOnly = this.wifiOnly;
        activity = this.activity;
        iconIndex = this.iconIndex;

        // 0x14 is the activity bit 0x4 plus the refresh bit 0x10; only then are listeners built or
        // retargeted.
        if ((dirtyFlags & 0x14L) != 0) {

            // Each pair of steps reuses the cached listener if there is one and points it at this
            // activity; setActivity returns the listener itself for a non-null activity.
            if (activity != null) {
                // read activity::onClickWifiOnly
                wifiClick = (wifiListener == null) ? (wifiListener = new WifiClickListener()) : wifiListener;
                wifiClick = wifiClick.setActivity(activity);
                // read activity::onClickClearCache
                clearCacheClick = (clearCacheListener == null) ? (clearCacheListener = new ClearCacheClickListener()) : clearCacheListener;
                clearCacheClick = clearCacheClick.setActivity(activity);
                // read activity::onClickCheckUpdate
                updateClick = (updateListener == null) ? (updateListener = new UpdateClickListener()) : updateListener;
                updateClick = updateClick.setActivity(activity);
                // read activity::onClickIcon
                iconClick = (iconListener == null) ? (iconListener = new IconClickListener()) : iconListener;
                iconClick = iconClick.setActivity(activity);
                // read activity::onCheckedChanged
                checkedChange = (checkedListener == null) ? (checkedListener = new SettingsCheckedChangeListener()) : checkedListener;
                checkedChange = checkedChange.setActivity(activity);
                // read activity::onClickReport
                reportClick = (reportListener == null) ? (reportListener = new ReportClickListener()) : reportListener;
                reportClick = reportClick.setActivity(activity);
                // read activity::onClickAbout
                aboutClick = (aboutListener == null) ? (aboutListener = new AboutClickListener()) : aboutListener;
                aboutClick = aboutClick.setActivity(activity);
            }
        }
        // 0x18 is the icon-index bit 0x8 plus the refresh bit 0x10. Index 1 selects ic_launcher_1,
        // and every other value, including 0 or a negative, selects ic_launcher_2; for example,
        // iconIndex 2 gives ic_launcher_2.
        if ((dirtyFlags & 0x18L) != 0) {

            // read iconIndex == 1
            boolean iconIndexIsOne = iconIndex == 1;
            if ((dirtyFlags & 0x18L) != 0) {
                if (iconIndexIsOne) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }


            // read iconIndex == 1 ? @drawable/ic_launcher_1 : @drawable/ic_launcher_2
            iconDrawable = ((iconIndexIsOne) ? (a(R.drawable.ic_launcher_1)) : (a(R.drawable.ic_launcher_2)));
        }

        // process execution dependent bindings
        if ((dirtyFlags & 0x14L) != 0) {

            // On each pass with this mask all seven handlers are replaced together, so they target
            // the same activity or are all null.
            this.iconRow.setOnClickListener(iconClick);
            this.clearCacheRow.setOnClickListener(clearCacheClick);
            this.wifiRow.setOnClickListener(wifiClick);
            this.wifiSwitch.setOnCheckedChangeListener(checkedChange);
            this.updateRow.setOnClickListener(updateClick);
            this.reportRow.setOnClickListener(reportClick);
            this.aboutRow.setOnClickListener(aboutClick);
        }
        // Runs for the Wi-Fi bit 0x2 or a full refresh. For example, setWifiOnly(true) leaves
        // flags 0x2; 0x2 & 0x12 is nonzero while the 0x14, 0x18 and 0x11 masks give 0, so only the
        // switch is updated.
        if ((dirtyFlags & 0x12L) != 0) {

            android.databinding.a.a.a(this.wifiSwitch, wifiOnly);
        }
        // Uses the drawable chosen above; it stays null only when this mask does not match, in
        // which case the call is skipped.
        if ((dirtyFlags & 0x18L) != 0) {

            android.databinding.a.b.a(this.iconImage, iconDrawable);
        }
        // 0x11 is the version bit 0x1 plus the refresh bit 0x10.
        if ((dirtyFlags & 0x11L) != 0) {

            android.databinding.a.c.a(this.versionView, versionName);
        }
    }

    /**
     * Sets bit 0x8, so the next b() recomputes and redraws only the icon.
     */
    public void setIconIndex(int value) {

        this.iconIndex = value;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(6);

        super.f();
    }

    @Override
    public boolean c() {
        // Unlike ActivitySettingsBinding, there is no nested binding to check here.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x10, which all four masks in b() include.
            dirtyFlags = 16L;
        }
        f();
    }

    // flag mapping
    //   flag 0 (0x1L): versionName
    //   flag 1 (0x2L): wifiOnly
    //   flag 2 (0x4L): activity
    //   flag 3 (0x8L): iconIndex
    //   flag 4 (0x10L): null

    public static class AboutClickListener implements android.view.View.OnClickListener {
        /**
         * Target activity; onClick dereferences it, so it must be non-null while the listener is
         * installed, which b() ensures.
         */
        private SettingsActivity value;

        @Override
        public void onClick(android.view.View view) {
            this.value.onClickAbout(view);
        }

        public AboutClickListener setActivity(SettingsActivity value) {
            this.value = value;
            // Stores the activity but returns null when it is null, so b() then installs no
            // listener for that row.
            return value == null ? null : this;
        }
    }

    public static class IconClickListener implements android.view.View.OnClickListener {
        private SettingsActivity value;

        @Override
        public void onClick(android.view.View view) {
            this.value.onClickIcon(view);
        }

        public IconClickListener setActivity(SettingsActivity value) {
            this.value = value;
            // Same null rule as AboutClickListener.setActivity: a null activity yields no
            // listener.
            return value == null ? null : this;
        }
    }

    public static class ClearCacheClickListener implements android.view.View.OnClickListener {
        private SettingsActivity value;

        @Override
        public void onClick(android.view.View view) {
            this.value.onClickClearCache(view);
        }

        public ClearCacheClickListener setActivity(SettingsActivity value) {
            this.value = value;
            // A null activity yields no listener, so the clear-cache row then has no click
            // handler.
            return value == null ? null : this;
        }
    }

    /**
     * The only one of the seven listeners that reacts to the switch's checked state instead of
     * clicks.
     */
    public static class SettingsCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
        private SettingsActivity value;

        @Override
        public void onCheckedChanged(android.widget.CompoundButton button, boolean isChecked) {
            // Passes both the button and the new checked state through unchanged.
            this.value.onCheckedChanged(button, isChecked);
        }

        public SettingsCheckedChangeListener setActivity(SettingsActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    public static class UpdateClickListener implements android.view.View.OnClickListener {
        private SettingsActivity value;

        @Override
        public void onClick(android.view.View view) {
            this.value.onClickCheckUpdate(view);
        }

        public UpdateClickListener setActivity(SettingsActivity value) {
            this.value = value;
            // A null activity yields no listener for the update row.
            return value == null ? null : this;
        }
    }


    public static class WifiClickListener implements android.view.View.OnClickListener {
        private SettingsActivity value;

        @Override
        public void onClick(android.view.View view) {
            // Taps on the Wi-Fi row arrive here; the switch inside it reports changes separately
            // through SettingsCheckedChangeListener.
            this.value.onClickWifiOnly(view);
        }

        public WifiClickListener setActivity(SettingsActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
    }


    public static class ReportClickListener implements android.view.View.OnClickListener {
        private SettingsActivity value;

        @Override
        public void onClick(android.view.View view) {
            this.value.onClickReport(view);
        }

        public ReportClickListener setActivity(SettingsActivity value) {
            this.value = value;
            // A null activity yields no listener for the report row.
            return value == null ? null : this;
        }
    }
}
