package com.dorrozo.wallpapers.musicringtonesforandroid;

import binding.BinderMapper;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends BinderMapper {
    public static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    @Override
    public List getDependencies() {
        // The capacity of 4 matches the mappers added. The ads core mapper appears here and again
        // inside jalnetor's dependency list.
        ArrayList<BinderMapper> result = new ArrayList<BinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.gitlab.dorrario.DataBinderMapperImpl());
        result.add(new com.helper.ads.library.core.DataBinderMapperImpl());
        result.add(new com.library.jalnetor.DataBinderMapperImpl());
        return result;
    }
}
