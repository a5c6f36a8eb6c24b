package com.library.jalnetor;

import binding.BinderMapper;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends BinderMapper {
    public static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    @Override
    public List getDependencies() {
        // The capacity of 2 matches the two mappers added below. The ads core mapper is listed
        // here as well.
        ArrayList<BinderMapper> result = new ArrayList<BinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.helper.ads.library.core.DataBinderMapperImpl());
        return result;
    }
}
