package com.norvavo.android.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvavo.android.common.User;

import java.util.List;

/**
 * Rows of the quick login's user list, one per user, in the list's order.
 */
public class UsersListAdapter extends ArrayAdapter<User> {

    public UsersListAdapter(Context context, List<User> users) {
        super(context, android.R.layout.simple_list_item_1, users);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        // A row shows the user's name, or the e-mail when the name is empty.
        User user = getItem(position);
        row.setText(TextUtils.isEmpty(user.getName()) ? user.getEmail() : user.getName());
        return row;
    }
}
