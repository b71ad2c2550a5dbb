package group.flowbird.mpp.fragments

/**
 * The code screen of the password reset.
 */
class VerificationCodeFragment : BaseVerificationCodeFragment()
