/*
 * Help screen with About Us, Terms, FAQs, Policy and Contact Us rows. newInstance stores a buyer
 * flag in the arguments, and onCreateView reads it back and wires the row clicks. onClick opens
 * CommonCMSActivity with one boolean extra naming the page, plus that flag. Guest users do not get
 * the Contact Us row. The options menu is inflated with its notification and add actions hidden.
 */
package com.rentedex.ui.buyer.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentedex.R;
import com.rentedex.databinding.FragmentHelpBuyerBinding;
import com.rentedex.ui.BaseFragment;
import com.rentedex.ui.buyer.acitivity.CommonCMSActivity;
import com.rentedex.ui.buyer.acitivity.ContactUsActivity;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link HelpFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class HelpFragment extends BaseFragment implements View.OnClickListener {
    FragmentHelpBuyerBinding mBinder;
    /**
     * Read from the arguments in onCreateView and forwarded as the "isBuyer" extra to each CMS
     * page.
     */
    boolean isBuyer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's onCreateOptionsMenu would not be called.
        setHasOptionsMenu(true);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs after onCreateView, so isBuyer has already been read here; either
        // value gives the title str_help.
        if (isBuyer) {
            ((TextView) getActivity().findViewById(R.id.tvTitle)).setText(R.string.str_help);
        } else {
            ((TextView) getActivity().findViewById(R.id.tvTitle)).setText(R.string.str_help);
        }
    }

    /**
     * The flag is kept in the arguments Bundle so it is restored with the fragment when the system
     * recreates it.
     */
    public static HelpFragment newInstance(boolean flag) {
        HelpFragment fragment = new HelpFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isBuyer", flag);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinder = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.fragment_help_buyer, container, false);
        // Needs the arguments set by newInstance; getArguments returns null for a fragment built
        // with the plain constructor.
        getBundle();
        mBinder.llTerms.setOnClickListener(this);
        mBinder.llAboutUs.setOnClickListener(this);
        mBinder.llFaqs.setOnClickListener(this);
        mBinder.llPolicy.setOnClickListener(this);
        // Guests get neither the Contact Us row nor its divider, and no click listener. Signed-in
        // users keep the row but not the divider.
        if (session.getFlagFromKey("ic_guest_user")) {
            mBinder.llContactUs.setVisibility(View.GONE);
            mBinder.viewContactUs.setVisibility(View.GONE);

        } else {
            mBinder.viewContactUs.setVisibility(View.GONE);
            mBinder.llContactUs.setOnClickListener(this);

        }
        return mBinder.getRoot();
    }

    private void getBundle() {
        isBuyer = getArguments().getBoolean("isBuyer");
    }

    @Override
    public void onClick(View view) {
        // Unknown view ids fall through with no action.
        switch (view.getId()) {
            case R.id.llAboutUs:
                Intent intentAboutus = new Intent(mContext, CommonCMSActivity.class);
                intentAboutus.putExtra("isAboutUs", true);
                intentAboutus.putExtra("isBuyer", isBuyer);
                startActivity(intentAboutus);
                break;
            case R.id.llTerms:
                Intent intentTerms = new Intent(mContext, CommonCMSActivity.class);
                intentTerms.putExtra("isTerms", true);
                intentTerms.putExtra("isBuyer", isBuyer);
                startActivity(intentTerms);
                break;
            case R.id.llContactUs:
                // Contact Us goes through ContactUsActivity.launch with false rather than through
                // a CMS page.
                ContactUsActivity.launch(mActivity, false);
                break;
            case R.id.llFaqs:
                Intent intentFaqs = new Intent(mContext, CommonCMSActivity.class);
                intentFaqs.putExtra("isFaqs", true);
                intentFaqs.putExtra("isBuyer", isBuyer);
                startActivity(intentFaqs);
                break;
            case R.id.llPolicy:
                Intent intentPolicy = new Intent(mContext, CommonCMSActivity.class);
                intentPolicy.putExtra("isPolicy", true);
                intentPolicy.putExtra("isBuyer", isBuyer);
                startActivity(intentPolicy);
                break;
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu, menu);
        // Both actions are hidden after inflating, so the shared menu resource can be reused here
        // without them.
        menu.findItem(R.id.action_notification).setVisible(false);
        menu.findItem(R.id.action_add).setVisible(false);
    }
}
