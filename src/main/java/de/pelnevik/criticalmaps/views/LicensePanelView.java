/*
 * A vertical LinearLayout that inflates its child views into itself and fills its four texts from
 * the XML attributes it was declared with. A click on the expand text shows or hides the notice.
 * Whether the panel is open is read from the notice's visibility rather than kept in a field, so
 * togglePanel works the same when called from code or from a click.
 */
package de.pelnevik.criticalmaps.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import de.pelnevik.criticalmaps.R;
import de.pelnevik.criticalmaps.databinding.ViewLicensePanelBinding;

/**
 * One library's name, link, copyright line and licence notice; the notice shows on demand.
 */
public class LicensePanelView extends LinearLayout {

    private final ViewLicensePanelBinding binding;

    public LicensePanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        binding = ViewLicensePanelBinding.inflate(LayoutInflater.from(context), this);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LicensePanelView);
        try {
            binding.licensepanelNameText.setText(a.getString(R.styleable.LicensePanelView_license_name));
            binding.licensepanelLinkText.setText(a.getString(R.styleable.LicensePanelView_license_link));
            binding.licensepanelCopyrightText.setText(a.getString(R.styleable.LicensePanelView_license_copyright));
            binding.licensepanelNoticeText.setText(a.getString(R.styleable.LicensePanelView_license_notice));
        } finally {
            // Recycled in finally, so the TypedArray is released even if setting a text throws. It
            // must not be read after this.
            a.recycle();
        }

        binding.licensepanelExpandcollapseText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePanel();
            }
        });
    }

    public void togglePanel() {
        // Both GONE and INVISIBLE count as collapsed, so the next toggle shows the notice. The
        // label is then switched to offer the opposite action.
        boolean expand = binding.licensepanelNoticeText.getVisibility() != VISIBLE;
        binding.licensepanelNoticeText.setVisibility(expand ? VISIBLE : GONE);
        binding.licensepanelExpandcollapseText.setText(
                expand ? R.string.about_license_collapse : R.string.about_license_expand);
    }
}
