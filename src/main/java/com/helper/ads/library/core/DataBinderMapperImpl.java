package com.helper.ads.library.core;

import binding.BinderMapper;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers no layouts of its own and lists only the base adapters mapper as a dependency.
 */
public class DataBinderMapperImpl extends BinderMapper {
    /**
     * Empty with zero capacity, and nothing in this class adds to it.
     */
    public static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    @Override
    public List getDependencies() {
        ArrayList<BinderMapper> result = new ArrayList<BinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
