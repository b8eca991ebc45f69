/*
 * Shows one onboarding page whose title, message, page type and update flag come from the
 * arguments that newInstance stores. Creating the view fills the binding from those arguments,
 * registers this fragment as its presenter, and sets a white status bar with dark icons on API
 * versions that support it. Starting from launchBubbleStore, it records a click, opens a Play
 * Store link tagged with campaign parameters, and then registers the package install watcher.
 * Injection happens in onAttach, so the watcher is available before any click.
 */
package com.dravarel.assistant.onboarding

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.dravarel.assistant.App
import com.dravarel.assistant.R
import com.dravarel.assistant.databinding.OnboardingPageBinding
import com.dravarel.assistant.util.AnalyticsEvents
import com.dravarel.commons.utils.link.StoreLinkBuilder
import javax.inject.Inject

class OnboardingFragment : Fragment() {
    @Inject lateinit var bringToFrontHook: PackageInstallWatcher

    /**
     * Defaults to false when there are no arguments; openBubbleStore reads it to choose the
     * content tag.
     */
    private var bubbleUpdate = false

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<OnboardingPageBinding>(inflater, R.layout.fragment_onboarding_install,
                container, false)
        val args = arguments
        if (args != null) {
            bubbleUpdate = args.getBoolean(BUBBLE_UPDATE_KEY)
            binding.titleView.text = args.getString(TITLE_KEY)
            binding.messageView.text = args.getString(MESSAGE_KEY)
            // The non-null cast needs a page type in the arguments, and newInstance always stores
            // one.
            binding.setPageType(args.getSerializable(PAGE_TYPE_KEY) as OnboardingPageType)
            // The same flag that chooses "bubl-update" also sets the binding's enabled state.
            binding.setEnabled(bubbleUpdate)
        }
        // Passing the fragment to the binding lets the layout call launchBubbleStore.
        binding.setPresenter(this)

        // statusBarColor needs API 21, and it only takes effect once the translucent flag is
        // cleared and the system bar backgrounds are drawn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity?.window?.run {
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = ContextCompat.getColor(context, R.color.white)
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity?.window?.decorView?.run {
                // Dark status bar icons need API 23 and keep the icons visible on the white bar.
                systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            }
        }

        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Because onAttach runs before onCreateView, bringToFrontHook is set before any click can
        // reach it.
        App.getComponent(context!!).inject(this)
    }

    private fun openBubbleStore() {
        // For example, with bubbleUpdate true the link has medium "bubl", campaign
        // "bubl-onboarding" and content "bubl-update".
        val bubbleStoreLink = StoreLinkBuilder.buildPlayStoreLink("com.dravarel.cheapflights") {
            it.configure {
                it.setMedium("bubl")
                it.setCampaign("bubl-onboarding")
                it.setContent(if (bubbleUpdate) "bubl-update" else "bubl-install")
            }
        }
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(bubbleStoreLink)))
    }

    fun launchBubbleStore() {
        AnalyticsEvents.trackButtonClicked()
        try {
            openBubbleStore()
        } catch (ex: ActivityNotFoundException) {
            timber.log.Timber.i("App leaked to another store or launched on emulator!")
        }

        // The watcher is registered whether or not the store opened.
        bringToFrontHook.register()
    }

    companion object {
        private const val BUBBLE_UPDATE_KEY = "Onboarding.isBubbleUpdateKey"
        private const val PAGE_TYPE_KEY = "Onboarding.PageTypeKey"
        private const val TITLE_KEY = "Onboarding.TitleKey"
        private const val MESSAGE_KEY = "Onboarding.MessageKey"

        @JvmStatic
        fun newInstance(page: OnboardingPage): OnboardingFragment {
            val fragment = OnboardingFragment()

            val args = Bundle()
            args.putString(TITLE_KEY, page.title)
            args.putString(MESSAGE_KEY, page.message)
            args.putSerializable(PAGE_TYPE_KEY, page.pageType)
            // isHighlighted on the page becomes the update flag.
            args.putBoolean(BUBBLE_UPDATE_KEY, page.isHighlighted)
            fragment.arguments = args
            return fragment
        }
    }
}
