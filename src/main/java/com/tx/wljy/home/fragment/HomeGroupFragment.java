/*
 * Hosts the home page and six service pages in one container and shows one at a time. Each
 * HomeEvent goes to setViewFragment, whether it is the first one from initData with index -1 or
 * one delivered through EventBus. setViewFragment re-reads every child by tag and hides the ones
 * it finds. It then adds the chosen page on first use, or shows it and passes it the event's data.
 * Leaving the home page stops its message marquee and returning restarts it; the main activity's
 * bottom bar is turned on for index -1 and off for index 3.
 */
package com.tx.wljy.home.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.hx.frame.base.fragment.BaseFragment;
import com.tx.wljy.R;
import com.tx.wljy.activity.MainActivity;
import com.tx.wljy.event.HomeEvent;

import org.greenrobot.eventbus.Subscribe;

public class HomeGroupFragment extends BaseFragment {

    public static final String TAG = "HomeGroupFragment";


    @BindView(R.id.view_fragment)
    FrameLayout viewFragment;

    /**
     * Cached child pages, refreshed from the child FragmentManager on every switch; each stays
     * null until its page has been added.
     */
    private HomeFragment homeGroupFragment;
    private PropertyServersFragment propertyServersFragment;
    private OwnerServersFragment ownerServersFragment;
    private HealthyServersFragment healthyServersFragment;
    private FreshServersFragment freshServersFragment;
    private ConductServersFragment conductServersFragment;
    private CustomerServersFragment customerServersFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.home_group_fragment;
    }

    /**
     * Arguments are an empty Bundle; nothing is read from them here.
     */
    public static HomeGroupFragment newInstance() {
        HomeGroupFragment fragment = new HomeGroupFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // Index -1 selects the home page as the first page shown.
        setViewFragment(new HomeEvent(-1));
    }

    /**
     * EventBus calls this for each posted HomeEvent because of the annotation; the method name
     * plays no part.
     */
    @Subscribe
    public void onEventMainThread(HomeEvent event) {
        setViewFragment(event);
    }

    public void setViewFragment(HomeEvent event) {

        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        // Lookups run before hideFragments so that pages restored after recreation, which the
        // fields do not yet reference, are hidden too.
        homeGroupFragment = (HomeFragment) manager.findFragmentByTag(HomeFragment.TAG);
        propertyServersFragment = (PropertyServersFragment) manager.findFragmentByTag("PropertyServersFragment");
        ownerServersFragment = (OwnerServersFragment) manager.findFragmentByTag("OwnerServersFragment");
        healthyServersFragment = (HealthyServersFragment) manager.findFragmentByTag("HealthyServersFragment");
        freshServersFragment = (FreshServersFragment) manager.findFragmentByTag("FreshServersFragment");
        conductServersFragment = (ConductServersFragment) manager.findFragmentByTag("ConductServersFragment");
        customerServersFragment = (CustomerServersFragment) manager.findFragmentByTag("CustomerServersFragment");

        // Every known page is hidden, then exactly one is added or shown in the same transaction;
        // for an index outside -1 to 5 no case commits, so the current page stays visible.
        hideFragments(transaction);
        switch (event.index) {
            // Home page: re-showing an existing HomeFragment restarts its marquee, while a new one
            // starts flipping once its own message request succeeds.
            case -1:
                //首页模块
                ((MainActivity) getActivity()).setBottomView(true);

                homeGroupFragment = (HomeFragment) manager.findFragmentByTag(HomeFragment.TAG);
                if (homeGroupFragment == null) {
                    homeGroupFragment = new HomeFragment();
                    transaction.add(R.id.view_fragment, homeGroupFragment,
                            HomeFragment.TAG);
                } else {
                    transaction.show(homeGroupFragment);
                    homeGroupFragment.onStartSystemMessage();
                }
                // Commits even after state is saved, with the risk that this switch is lost if the
                // activity is then recreated.
                transaction.commitAllowingStateLoss();
                break;

            // Service pages stop the home marquee first because the home page is now hidden; a new
            // page gets businessId through newInstance, and an existing one is refreshed through
            // setLoadData.
            case 0:
                //物业服务模块
                if (homeGroupFragment != null) {
                    homeGroupFragment.onStopSystemMessage();
                }
                propertyServersFragment = (PropertyServersFragment) manager.findFragmentByTag("PropertyServersFragment");
                if (propertyServersFragment == null) {
                    propertyServersFragment = PropertyServersFragment.newInstance(event.businessId);
                    transaction.add(R.id.view_fragment, propertyServersFragment,
                            "PropertyServersFragment");
                } else {
                    transaction.show(propertyServersFragment);
                    propertyServersFragment.setLoadData(event.businessId);
                }
                transaction.commitAllowingStateLoss();
                break;

            case 1:
                //业主服务模块
                if (homeGroupFragment != null) {
                    homeGroupFragment.onStopSystemMessage();
                }
                ownerServersFragment = (OwnerServersFragment) manager.findFragmentByTag("OwnerServersFragment");
                if (ownerServersFragment == null) {
                    ownerServersFragment = OwnerServersFragment.newInstance(event.businessId);
                    transaction.add(R.id.view_fragment, ownerServersFragment,
                            "OwnerServersFragment");
                } else {
                    transaction.show(ownerServersFragment);
                    ownerServersFragment.setLoadData(event.businessId);
                }
                transaction.commitAllowingStateLoss();

                break;

            // The Healthy, Conduct and Customer pages take no event data, so showing them again
            // reloads nothing from here.
            case 2:
                //健康服务模块
                if (homeGroupFragment != null) {
                    homeGroupFragment.onStopSystemMessage();
                }
                healthyServersFragment = (HealthyServersFragment) manager.findFragmentByTag("HealthyServersFragment");
                if (healthyServersFragment == null) {
                    healthyServersFragment = new HealthyServersFragment();
                    transaction.add(R.id.view_fragment, healthyServersFragment,
                            "HealthyServersFragment");
                } else {
                    transaction.show(healthyServersFragment);
                }
                transaction.commitAllowingStateLoss();

                break;

            // Only this case turns the bottom bar off; cases 0, 1, 2, 4 and 5 leave it unchanged,
            // and only -1 turns it back on. This page also receives event.type.
            case 3:
                //生鲜服务模块
                if (homeGroupFragment != null) {
                    homeGroupFragment.onStopSystemMessage();
                }
                ((MainActivity) getActivity()).setBottomView(false);

                freshServersFragment = (FreshServersFragment) manager.findFragmentByTag("FreshServersFragment");
                if (freshServersFragment == null) {
                    freshServersFragment = FreshServersFragment.newInstance(event.businessId, event.type);
                    transaction.add(R.id.view_fragment, freshServersFragment,
                            "FreshServersFragment");
                } else {
                    transaction.show(freshServersFragment);
                    freshServersFragment.setLoadData(event.businessId, event.type);
                }
                transaction.commitAllowingStateLoss();

                break;

            case 4:
                //资讯服务模块
                if (homeGroupFragment != null) {
                    homeGroupFragment.onStopSystemMessage();
                }
                conductServersFragment = (ConductServersFragment) manager.findFragmentByTag("ConductServersFragment");
                if (conductServersFragment == null) {
                    conductServersFragment = new ConductServersFragment();
                    transaction.add(R.id.view_fragment, conductServersFragment,
                            "ConductServersFragment");
                } else {
                    transaction.show(conductServersFragment);
                }
                transaction.commitAllowingStateLoss();

                break;

            case 5:
                //客服服务模块
                if (homeGroupFragment != null) {
                    homeGroupFragment.onStopSystemMessage();
                }

                customerServersFragment = (CustomerServersFragment) manager.findFragmentByTag("CustomerServersFragment");
                if (customerServersFragment == null) {
                    customerServersFragment = new CustomerServersFragment();
                    transaction.add(R.id.view_fragment, customerServersFragment,
                            "CustomerServersFragment");
                } else {
                    transaction.show(customerServersFragment);
                }
                transaction.commitAllowingStateLoss();
                break;
        }
    }

    /**
     * A null field means that page was never added, so it is skipped rather than passed to hide.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (homeGroupFragment != null) {
            transaction.hide(homeGroupFragment);
        }
        if (propertyServersFragment != null) {
            transaction.hide(propertyServersFragment);
        }
        if (ownerServersFragment != null) {
            transaction.hide(ownerServersFragment);
        }
        if (healthyServersFragment != null) {
            transaction.hide(healthyServersFragment);
        }
        if (freshServersFragment != null) {
            transaction.hide(freshServersFragment);
        }
        if (conductServersFragment != null) {
            transaction.hide(conductServersFragment);
        }
        if (customerServersFragment != null) {
            transaction.hide(customerServersFragment);
        }
    }

    /**
     * Forwarded from the outside; does nothing before the home page has been created.
     */
    public void onStartSystemMessage() {
        if (homeGroupFragment != null) {
            homeGroupFragment.onStartSystemMessage();
        }
    }

    public void onStopSystemMessage() {
        if (homeGroupFragment != null) {
            homeGroupFragment.onStopSystemMessage();
        }
    }

}
