/*
 * Shows one level of a help-content tree (FAQ or manual) as a list and lets the user drill down.
 * start() packs either a root flag or the clicked item's id and title into the intent. onCreate
 * reads them back and asks the content repository for either the top-level entries of a section or
 * the children of that id, passing this activity as the callback. Both callback paths end in
 * manageResult, which swaps the spinner for a list or a no-content label. Clicking a leaf opens
 * the web detail screen, while any other item reopens this activity one level deeper.
 */
package com.zensavo.dralalor.settings.faq;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.zensavo.dralalor.R;
import com.zensavo.dralalor.activities.AbsRobotStatusChangedActivity;
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance;
import com.zensavo.dralalor.settings.SettingsItemList;
import com.zensavo.dralalor.settings.decoration.SettingsDividerItemDecoration;
import com.zensavo.dralalor.settings.otheractivities.SettingsWebViewDetailActivity;
import com.zensavo.dralalor.singleton.IotAppliancesManager;
import com.zensavo.dralalor.utils.LogUtils;
import com.zensavo.mod.content.api.ContentApi;
import com.zensavo.mod.content.data.ContentDataSource;
import com.zensavo.mod.content.data.model.ContentObject;
import com.zensavo.mod.content.data.model.ContentType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.koin.java.KoinJavaComponent;

public class SettingsContentActivity extends AbsRobotStatusChangedActivity implements FamiliarRecyclerView.OnItemClickListener, ContentDataSource.LoadContentsCallback {
    public static final String ARGUMENT_ROOT_ELEMENTS = "argument_root_elements";
    public static final String ARGUMENT_SON_CONTENT_ID = "argument_son_content_id";
    public static final String ARGUMENT_CONTENT_TYPE = "argument_content_type";
    public static final String ARGUMENT_TITLE = "argument_title";


    private ProgressBar mPBLoading;
    private FamiliarRecyclerView mRVSettings;
    private TextView mTVNoContent;

    private SettingsFaqListAdapter mAdapter;

    private ContentType mCurrentContentType;
    /**
     * Resolved through Koin when the activity object is constructed, before onCreate; onCreate
     * handles a null value by sending an empty appliance list.
     */
    private AspiIotAppliance currentIotAppliance = KoinJavaComponent.<IotAppliancesManager>get(IotAppliancesManager.class).getCurrentAppliance();

    /**
     * A null item means the new screen lists the root entries of the given type; otherwise it
     * lists the item's children under the item's title. The content type is always stored, since
     * onCreate reads it from the extras unconditionally.
     */
    public static void start(Context context, ContentObject itemClicked, ContentType contentType) {
        Intent starter = new Intent(context, SettingsContentActivity.class);

        if (itemClicked != null) {
            starter.putExtra(ARGUMENT_SON_CONTENT_ID, itemClicked.getId());
            starter.putExtra(ARGUMENT_TITLE, itemClicked.getTitle());
            starter.putExtra(ARGUMENT_ROOT_ELEMENTS, false);
        } else {
            starter.putExtra(ARGUMENT_ROOT_ELEMENTS, true);
        }
        starter.putExtra(ARGUMENT_CONTENT_TYPE, contentType);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_content);

        mRVSettings = (FamiliarRecyclerView) findViewById(R.id.rv_settings_content);
        mPBLoading = (ProgressBar) findViewById(R.id.pb_settings_content);
        mTVNoContent = (TextView) findViewById(R.id.tv_settings_no_content);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        mRVSettings.setLayoutManager(llm);
        mRVSettings.addItemDecoration(new SettingsDividerItemDecoration(this, R.drawable.divider_settings_list));
        mRVSettings.setOnItemClickListener(this);

        mCurrentContentType = (ContentType) getIntent().getExtras().get(ARGUMENT_CONTENT_TYPE);
        boolean rootElements = getIntent().getExtras().getBoolean(ARGUMENT_ROOT_ELEMENTS);

        // Empty when no appliance is current, otherwise holds just its id; the repository receives
        // this list in both branches below.
        List<String> applianceIdList = new ArrayList<>();
        if (currentIotAppliance != null) {
            applianceIdList = Collections.singletonList(currentIotAppliance.getApplianceId());
        }

        if (rootElements) {
            setScreenTitles(getString(R.string.settings_faq_label_title));
            // FAQ roots are read from section SECTION_1 and manual roots from section MANUAL; for
            // manuals the title set just above is overwritten.
            String sectionName = "SECTION_1";
            if (mCurrentContentType == ContentType.MANUAL) {
                setScreenTitles(getString(R.string.settings_instructions_label_title));
                sectionName = "MANUAL";
            }
            ContentApi.getInstance().getContentsRepository().getContentsByType(mCurrentContentType, sectionName, applianceIdList, this);

        } else {

            String title = getIntent().getStringExtra(ARGUMENT_TITLE);
            setScreenTitles(title);


            String idParent = getIntent().getExtras().getString(ARGUMENT_SON_CONTENT_ID);
            ContentApi.getInstance().getContentsRepository().getSonContents(idParent, applianceIdList, this);

        }

        initSebAnaElements(rootElements);

    }

    private void initSebAnaElements(boolean argumentIsRootElement) {
        if (mCurrentContentType == ContentType.MANUAL) {
            setSebAnaSectionLabel("parameters");
            setSebAnaElementType("parameters_notice");
        } else {

            setSebAnaSectionLabel("help");
            setSebAnaElementType("help_Faq_Page");
        }

        // Child screens also record the parent's title and id, which only exist in the intent when
        // start() got a non-null item.
        if (!argumentIsRootElement) {
            setSebAnaElementLabel(getIntent().getStringExtra(ARGUMENT_TITLE));
            setSebAnaElementId(getIntent().getExtras().getString(ARGUMENT_SON_CONTENT_ID));
        }
    }

    @Override
    public void onItemClick(FamiliarRecyclerView parent, View view, int position) {
        // mAdapter is set only once results arrive, so clicks can only come after manageResult has
        // filled the list.
        ContentObject item = mAdapter.getItemFromPosition(position);

        // Documents and every manual entry are leaves shown in the web detail screen; other FAQ
        // entries act as folders that open a nested copy of this activity.
        if (item.getType().equals("DOCUMENT") || mCurrentContentType == ContentType.MANUAL) {
            SettingsWebViewDetailActivity.start(this, SettingsItemList.SettingsItemListType.FAQ, item.getTitle());
        } else {

            SettingsContentActivity.start(this, item, mCurrentContentType);
        }
    }

    @Override
    public void onContentsLoaded(List<ContentObject> contentList) {
        manageResult(contentList);
    }

    @Override
    public void onDataNotAvailable(Throwable throwable) {
        LogUtils.log("SettingsContentActivity", "onDataNotAvailable");
        manageResult(null);
    }

    /**
     * Called from both loader callbacks; a null or empty list shows the no-content label, and the
     * spinner is hidden in every case.
     */
    private void manageResult(List<ContentObject> contentList) {
        mPBLoading.setVisibility(View.GONE);
        if (contentList != null && contentList.size() != 0) {
            mAdapter = new SettingsFaqListAdapter(contentList);
            mRVSettings.setAdapter(mAdapter);
        } else {
            mTVNoContent.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected boolean isDarkTheme() {
        return true;
    }

}
