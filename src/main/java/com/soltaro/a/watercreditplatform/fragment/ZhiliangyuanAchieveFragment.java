/*
 * Shows a static screen: the fragment only inflates fragment_zhiliangyuan_achieve into the
 * container without attaching it, and holds no state or logic.
 */
package com.soltaro.a.watercreditplatform.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.soltaro.a.watercreditplatform.R;

public class ZhiliangyuanAchieveFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zhiliangyuan_achieve, container, false);
    }
}
