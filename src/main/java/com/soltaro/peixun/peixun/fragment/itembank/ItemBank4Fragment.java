/*
 * Shows a fixed layout with no behaviour of its own.
 */
package com.soltaro.peixun.peixun.fragment.itembank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.soltaro.peixun.peixun.R;

public class ItemBank4Fragment extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container only supplies layout parameters; the fragment system attaches the returned
        // view.
        View root = inflater.inflate(R.layout.fragment_test_child4_top,container,false);

        return root;
    }

}
