/*
 * Gives the onboarding base its six pages, one for each step of using the app, and builds each
 * page with this activity as its context.
 */
package group.flowbird.mpp.activities

import group.flowbird.mpp.onboarding.OnBoardingLayoutConnect
import group.flowbird.mpp.onboarding.OnBoardingLayoutFind
import group.flowbird.mpp.onboarding.OnBoardingLayoutMakePayment
import group.flowbird.mpp.onboarding.OnBoardingLayoutManage
import group.flowbird.mpp.onboarding.OnBoardingLayoutScan
import group.flowbird.mpp.onboarding.OnBoardingLayoutSelect
import group.flowbird.mpp.views.OnBoardingLayoutParent

/**
 * How the app works: an account, finding a place, choosing it, scanning, paying, managing the
 * session.
 */
class OnboardingActivity : BaseOnboardingActivity() {

    /**
     * Each call builds new page views, and the list follows the order of the steps named in the
     * class comment.
     */
    override fun createPages(): List<OnBoardingLayoutParent> = listOf(
        OnBoardingLayoutConnect(this),
        OnBoardingLayoutFind(this),
        OnBoardingLayoutSelect(this),
        OnBoardingLayoutScan(this),
        OnBoardingLayoutMakePayment(this),
        OnBoardingLayoutManage(this)
    )
}
