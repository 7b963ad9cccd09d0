/*
 * Shows a practice-reporting screen built around an expandable list. It has four group headings,
 * each with its own list of text lines, all read from string resources. initView attaches the
 * inner adapter, and initData fills the two arrays that the adapter reads. The adapter touches
 * those arrays only when the list asks for counts or rows, so they must be filled before the list
 * first lays itself out. Index g of groupsStrings is the heading for row g of childsStings.
 */
package com.soltaro.a.watercreditplatform.activity.zhiliangyuan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.event.EventMessage;

public class ZhiliangyuanOperSubActivity extends BaseActivity {
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.leftIV)
    ImageView leftIV;
    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;
    /**
     * Holds the inner adapter, which reads the two arrays below through the enclosing instance.
     */
    private ExpandableListAdapter adapter;
    private String[] groupsStrings;
    private String[][] childsStings;

    @Override
    public int loadView() {
        return R.layout.activity_zhiliangyuan_oper_sub;
    }

    @Override
    protected void onNotifyThisClass(EventMessage message) {

    }

    @Override
    public void initView() {
        textView.setText("执业报送");
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.drawable.ic_back);

        adapter = new InnerExpandableListAdapter();
        expandableListView.setAdapter(adapter);

    }

    @Override
    public void initData() {
    // Four headings; this length must match the number of rows in childsStings, because the group
    // count comes from that array.
    groupsStrings = new String[]{
            getResources().getString(R.string.oper_sub_groupStrings_01)
            ,getResources().getString(R.string.oper_sub_groupStrings_02)
            ,getResources().getString(R.string.oper_sub_groupStrings_03)
            ,getResources().getString(R.string.oper_sub_groupStrings_04)
    };
    // Rows hold 1, 6, 1 and 1 entries in group order. The trailing comma after the last row does
    // not add a fifth row.
    childsStings = new String[][]{
            {
                    getResources().getString(R.string.oper_sub_groupChildStrings_01_01)
            },
            {
                    getResources().getString(R.string.oper_sub_groupChildStrings_02_01)
                    ,getResources().getString(R.string.oper_sub_groupChildStrings_02_02)
                    ,getResources().getString(R.string.oper_sub_groupChildStrings_02_03)
                    ,getResources().getString(R.string.oper_sub_groupChildStrings_02_04)
                    ,getResources().getString(R.string.oper_sub_groupChildStrings_02_05)
                    ,getResources().getString(R.string.oper_sub_groupChildStrings_02_06)
            },
            {
                    getResources().getString(R.string.oper_sub_groupChildStrings_03_01)
            },
            {
                getResources().getString(R.string.oper_sub_groupChildStrings_04_01)
            },
    };
    }

    @Override
    public void setOnListener() {

    }

    @OnClick(R.id.leftIV)
    public void jumpToBack(){
        finish();
    }
    class InnerExpandableListAdapter extends BaseExpandableListAdapter{

        @Override
        public int getGroupCount() {
            // Counts rows of childsStings, not headings. An extra heading without a row would
            // never be shown, and an extra row without a heading would throw when its view is
            // built.
            return childsStings.length;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // For example, group 1 returns 6 and each of the other three groups returns 1.
            return childsStings[groupPosition].length;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return groupsStrings[groupPosition];
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return childsStings[groupPosition][childPosition];
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Child ids restart at 0 in every group, so they are unique only within a group;
            // hasStableIds returning false keeps the list from relying on them.
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // A fresh platform row is inflated on every call, and convertView is not reused.
            TextView view = (TextView) LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_expandable_list_item_1,parent,false);
            // Concatenating "" makes a null heading display as the text "null" rather than
            // failing.
            view.setText(groupsStrings[groupPosition]+"");
            return view;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            TextView view = (TextView) LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1,parent,false);
            // Adds 1 pixel of extra line spacing and scales line height by 1.1, which helps
            // wrapped child text read more easily.
            view.setLineSpacing(1.0f,1.1f);
            view.setText(childsStings[groupPosition][childPosition]);
            return view;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }
}
