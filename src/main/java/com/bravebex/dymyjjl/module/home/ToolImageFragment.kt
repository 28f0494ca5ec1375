/*
 * Shows every file of one assets folder as a vertically stacked column of images inside a
 * ConstraintLayout. The folder and the screen title come from the host activity's intent extras
 * "folder" and "name". Glide loads each file from its android_asset URL into a new ImageView. The
 * views are then constrained one below another into a vertical chain that runs from the parent's
 * top to its bottom.
 */
package com.bravebex.dymyjjl.module.home

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.t058500225.base.base.BaseVmFragment
import com.bravebex.dymyjjl.databinding.FragmentToolImageBinding
import dagger.hilt.android.AndroidEntryPoint
import ids.ViewIds
import ui.ActivityStyler

/**
 * 按目录展示 assets 中的图片
 */
@AndroidEntryPoint
class ToolImageFragment : BaseVmFragment<FragmentToolImageBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().window.statusBarColor = Color.WHITE

        ActivityStyler.setupStatusBar(requireActivity())

        // A missing extra becomes an empty string, and AssetManager.list("") lists the root of the
        // assets.
        val folder = requireActivity().intent.getStringExtra("folder").orEmpty()
        val name = requireActivity().intent.getStringExtra("name")
        requireActivity().title = name

        // If list returns null, the method returns without adding any views. An empty folder gives
        // lastIndex -1, so the loop below never runs.
        val imageViews = resources.assets.list(folder)?.map { fileName ->
            ImageView(requireContext()).also { imageView ->
                Glide.with(this)
                    .load("file:///android_asset/$folder/$fileName")
                    .into(imageView)
            }
        } ?: return

        val layout = requireBinding().layout
        val lastIndex = imageViews.lastIndex
        // 把图片依次纵向串成一条链
        lateinit var previousView: View
        // For three files, view 0 is tied to the parent's top and to view 1's top. View 1 sits
        // between views 0 and 2. View 2's bottom is tied to the parent's bottom.
        for (i in 0..lastIndex) {
            val current: View = imageViews[i]
            // When the view has no ConstraintLayout params yet, new ones are built. They use
            // MATCH_CONSTRAINT width with start and end pinned to the parent, so each image fills
            // the layout's width.
            val existingParams = current.layoutParams as? ConstraintLayout.LayoutParams
            val params = existingParams?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            } ?: ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                validate()
            }

            if (i == 0) {
                params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                // The chain style is read from the head of the chain, so it is set only on the
                // first view.
                params.verticalChainStyle = ConstraintLayout.LayoutParams.CHAIN_SPREAD
            } else {
                // Constraints refer to view ids, so each view gets one. previousView is assigned
                // at the end of every pass, so this lateinit read only happens once i is at least
                // 1.
                params.topToBottom = ViewIds.ensureId(previousView)
            }

            if (i == lastIndex) {
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            } else {
                // The next view gets its id here, before it is added, so this forward reference
                // resolves once it joins the layout.
                params.bottomToTop = ViewIds.ensureId(imageViews[i + 1])
            }

            if (existingParams == null) {
                layout.addView(current, params)
            } else {
                current.layoutParams = params
            }
            previousView = current
        }
    }
}
