package group.flowbird.mpp.fragments.account

import android.os.Bundle
import android.view.View
import group.flowbird.mpp.fragments.account.personalData.PersonalDataEditFragment

/**
 * The personal data screen as the account information screen opens it: its confirm button goes
 * through AccountScreenClickListener, and saves the names and address once they are valid.
 */
class MyPersonalDataFragment : PersonalDataEditFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        personalBinding.floatingBottomButton.root.setOnClickListener(AccountScreenClickListener(this, 1))
    }

    companion object {
        @JvmStatic
        fun onViewClick(fragment: MyPersonalDataFragment, view: View) {
            if (fragment.validator.validate()) fragment.updateCurrentCustomer()
        }
    }
}
