package group.flowbird.mpp.activities

import android.os.Bundle
import group.flowbird.mpp.databinding.MessageSentActivityBinding
import group.flowbird.mpp.fragments.MessageSentFragment

/**
 * Tells the user that a message (the password reset link) was sent to the address of the extras.
 */
class MessageSentActivity : AbstractActivity() {

    private lateinit var binding: MessageSentActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MessageSentActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (savedInstanceState == null) {
            goToFragment(MessageSentFragment::class.java.canonicalName, intent.extras, false, false)
        }
    }
}
