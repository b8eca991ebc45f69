/*
 * Feeds a ViewPager with one inflated card for each pass in a BoardingPassGroup. instantiateItem
 * binds the item and view model, sizes the card to the space left by the fixed surrounding parts,
 * and adds a barcode listener and a BubbleViewAttachListener that wire scrolling and NFC only
 * while the page is on screen. setData swaps the group, and because every page reports
 * POSITION_NONE, the pager then rebuilds all pages.
 */
package com.dravarel.assistant.floatingBubble;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.dravarel.assistant.R;
import com.dravarel.assistant.boardingpass3.BoardingPassGroup;
import com.dravarel.assistant.boardingpass3.BoardingPassItem;
import com.dravarel.assistant.databinding.BubbleMenuBinding;
import com.dravarel.assistant.floatingBubble.model.BubbleViewModel;
import com.dravarel.assistant.floatingBubble.model.NfcFirstSwipeState;

class BoardingPassPagerAdapter extends PagerAdapter {

    private Context context;
    private BubbleViewModel cardLayout;
    private NfcFirstSwipeState nfcFirstUsage;
    private boolean nfcEnabled;
    /**
     * Starts as an empty group until setData replaces it.
     */
    private BoardingPassGroup boardingPassList = new BoardingPassGroup();

    public BoardingPassPagerAdapter(Context context, BubbleViewModel bubbleLayout, boolean nfcEnabled, NfcFirstSwipeState firstSwipe) {
        this.context = context;
        this.cardLayout = bubbleLayout;
        this.nfcEnabled = nfcEnabled;
        this.nfcFirstUsage = firstSwipe;
    }

    @Override
    public int getCount() {
        return boardingPassList.getPassCount();
    }

    @Override
    public int getItemPosition(Object object) {
        // Makes the pager destroy and re-create every page on notifyDataSetChanged, so a new group
        // never leaves stale cards.
        return POSITION_NONE;
    }


    private void resizeCardHeight(final BubbleMenuBinding cardBinding) {
        ViewGroup.LayoutParams params = cardBinding.cardContainer.getLayoutParams();
        // Card height is the screen height minus the fixed surrounding parts. For example, a 1920
        // px screen with 560 px of fixed parts gives 1360 px.
        int cardHeight = context.getResources().getDisplayMetrics().heightPixels - computeCardHeight();
        params.height = cardHeight;
        cardBinding.cardContainer.setLayoutParams(params);
    }

    /**
     * Return the statically calculated height from the static component sizing from values/dimens.xml
     *
     * @return combined height of the fixed components around the card
     */
    private int computeCardHeight() {
        // The five dimensions are summed as floats and truncated once. The later additions each
        // truncate separately, the += through its implicit narrowing cast.
        int cardHeight = (int) (context.getResources().getDimension(R.dimen.boarding_view_button_bar_height) +
                context.getResources().getDimension(R.dimen.boarding_view_circle_indicator_height) +
                context.getResources().getDimension(R.dimen.boarding_view_margin_bottom) +
                context.getResources().getDimension(R.dimen.boarding_view_padding_top) +
                context.getResources().getDimension(R.dimen.boarding_view_scroll_button_dimen));
        // Extra space is reserved only when more than one pass exists.
        if (boardingPassList.getPassCount() > 1) {
            cardHeight += context.getResources().getDimension(R.dimen.boarding_view_space_height);
        }

        // Service request items add room for the arrow button.
        if (boardingPassList.hasSsrItems()) {
            cardHeight = (int) (cardHeight + context.getResources().getDimension(R.dimen.boarding_view_arrow_button_margin));
        }
        return cardHeight;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Inflated without attaching. The root is added to the container below and returned as the
        // page key, which isViewFromObject compares by identity.
        BubbleMenuBinding cardBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.boarding_pass_card_pager, container, false);
        BoardingPassItem bubbleModel = boardingPassList.getPassAt(position);

        cardBinding.setItem(bubbleModel);
        cardBinding.setViewModel(cardLayout);
        // The arrow and the NFC message are used only when NFC is on and the pass needs no manual
        // check. Otherwise the over-scroll view gets null.
        cardBinding.setShowArrow(nfcEnabled && !bubbleModel.requiresManualCheck());
        BarcodeLoadOnAttachListener barcodeAttachListener = new BarcodeLoadOnAttachListener(bubbleModel);
        // Registered before the BubbleViewAttachListener, which removes both listeners when the
        // page detaches.
        cardBinding.getRoot().addOnAttachStateChangeListener(barcodeAttachListener);

        resizeCardHeight(cardBinding);


        AppCompatTextView nfcMessage = null;
        if (nfcEnabled && !bubbleModel.requiresManualCheck()) {
            nfcMessage = cardBinding.nfcMessage;
        }
        cardBinding.overScrollView.setNfcMessageView(nfcMessage);
        // The arguments must line up: nfcEnabled fills showNfcMessage, position is the pass index,
        // and hasSameLastName fills sameLastName.
        BubbleViewAttachListener attachListener = new BubbleViewAttachListener(
                context,
                cardBinding,
                bubbleModel,
                barcodeAttachListener,
                nfcEnabled,
                position,
                boardingPassList.getPassCount(),
                boardingPassList.hasSameLastName(),
                nfcFirstUsage);

        cardBinding.getRoot().addOnAttachStateChangeListener(attachListener);

        //Update view
        container.addView(cardBinding.getRoot());
        return cardBinding.getRoot();

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setData(BoardingPassGroup passes) {
        boardingPassList = passes;
        this.notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public BoardingPassItem getPassAt(int offset) {
        // Returns null for an empty group instead of indexing into it, so callers must handle
        // null.
        if (!boardingPassList.hasPasses()) return null;
        return boardingPassList.getPassAt(offset);
    }

}
