/*
 * List adapter over a caller-supplied list of Region entries, one row per entry. The list
 * reference is stored, not copied, so changes the caller makes appear the next time rows are
 * drawn. Each row shows "language (country)". An enabled region gets a visible check mark and the
 * theme's selected card shape. Any other region hides the check and uses the normal card shape.
 */
package com.zensavo.modlanguageselector.ui.selection;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zensavo.aspitefal.R;
import com.zensavo.modlanguageselector.ui.selection.beans.Region;

import java.util.List;

public class LanguageSelectionAdapter extends BaseAdapter {
    public List<Region> regions;
    public Context context;

    public LanguageSelectionAdapter(Context context, List<Region> regions) {
        this.context = context;
        this.regions = regions;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.regions.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        return this.regions.get(position);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        // The id is just the position, so ids shift when the list is reordered.
        return position;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on every call and convertView is never reused. Passing false
        // lets the row take the parent's layout params without being added to it.
        View listItem = inflater.inflate(R.layout.row_language_selection, parent, false);
        ImageView iv_check = listItem.findViewById(R.id.iv_check_part);
        TextView tv_language = listItem.findViewById(R.id.tv_language_part);
        RelativeLayout rl_language_item = listItem.findViewById(R.id.rl_language_item);
        Region currentRegion = this.regions.get(position);
        // Example: a region with language "English" and country "Canada" shows "English (Canada)".
        tv_language.setText(currentRegion.getLanguageName() + " (" + currentRegion.getCountryName() + ")");
        TypedArray styledAttributes;
        if (this.regions.get(position).getEnabled()) {
            iv_check.setVisibility(View.VISIBLE);
            styledAttributes = this.context.getTheme().obtainStyledAttributes(new int[]{R.attr.gs_shape_card_item_selected});
        } else {
            iv_check.setVisibility(View.GONE);
            styledAttributes = this.context.getTheme().obtainStyledAttributes(new int[]{R.attr.gs_shape_card_item_normal});
        }
        // Resolves the theme attribute to a drawable id. The theme must define the attribute,
        // because getResourceId falls back to 0 here.
        rl_language_item.setBackground(ContextCompat.getDrawable(this.context, styledAttributes.getResourceId(0, 0)));
        // The TypedArray is recycled only after its id has been read. Reading it after recycle is
        // not allowed.
        styledAttributes.recycle();
        return listItem;
    }
}
