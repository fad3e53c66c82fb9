/*
 * Glide calls build whenever it needs a RequestManager for a lifecycle. The factory passes the
 * same four arguments straight to the FragmentRequestManager constructor, so every manager Glide
 * hands out can be used as a FragmentRequestManager.
 */
package com.bumptech.glide;

import android.content.Context;

import app.imageload.fragment.FragmentRequestManager;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * Written by hand in the shape Glide 4.7.1's annotation processor generates: every RequestManager
 * Glide creates is the generated-API FragmentRequestManager.
 */
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
    @Override
    public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode,
                                Context context) {
        return new FragmentRequestManager(glide, lifecycle, treeNode, context);
    }
}
