/*
 * Lets the user add, change or delete the note attached to one order. The arguments from
 * createArguments carry the order id and the current note, which onCreate stores and onViewCreated
 * puts into the input field. The Done button compares the typed text with the stored note:
 * unchanged text just closes the screen, empty text deletes the note over REST, and anything else
 * creates or updates it. Each successful request stores the new value, posts notification 21 with
 * the order id, pushes the value into the account repository and closes the screen. onDestroy then
 * posts notification 27 with the last saved note.
 */
package group.flowbird.mpp.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.databinding.NoteToTransactionFragmentBinding
import group.flowbird.mpp.listeners.ScreenManager
import group.flowbird.mpp.model.order.Note
import group.flowbird.mpp.rest.Rest
import group.flowbird.mpp.rest.UserErrorProvider
import group.flowbird.mpp.utils.NotificationCenter
import group.flowbird.mpp.views.viewFields.MTextInputLayout
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColorOnImageInTextInputFieldWithCheckNull
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyMainThemeButtonBackground
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditNoteToTransactionFragment : ScreenTrackAbstractFragment() {

    companion object {
        @JvmStatic
        fun createArguments(orderId: String, noteTxt: String?) = Bundle().apply {
            putString("orderIdForNote", orderId)
            putString("com.parkeon-mpp.androidapp.note_text", noteTxt)
        }
    }

    /**
     * Both lateinit fields are set only in onCreate, so the fragment must be created with
     * arguments before its view is built.
     */
    private lateinit var orderId: String
    private lateinit var noteText: String

    private lateinit var noteInputLayout: MTextInputLayout

    /**
     * Moves the cursor to the end of the text, so for "abc" the selection is at 3. If editText is
     * null, nothing happens.
     */
    private fun setNoteInputText(note: String) {
        noteInputLayout.editText?.setText(note)
        noteInputLayout.editText?.setSelection(note.length)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing order id fails fast here, because every request below needs it.
            orderId = it.getString("orderIdForNote")
                    ?: throw IllegalArgumentException("No OrderId")
            noteText = it.getString("com.parkeon-mpp.androidapp.note_text") ?: ""
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Removing all items hides any menu entries contributed by the host activity on this
        // screen.
        menu.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sends noteText, which holds the value saved on the server during this visit, or the
        // initial note if nothing was saved. It does not send the unsaved text in the field.
        NotificationCenter.notify(27, noteText)
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AbstractActivity?)?.setDefaultToolbar((binding as NoteToTransactionFragmentBinding).toolbar.root)

        // This must be assigned before setNoteInputText runs on the next line but one.
        noteInputLayout = view.findViewById(R.id.noteTextInputField)
        noteInputLayout.applyColorOnImageInTextInputFieldWithCheckNull(uiParams)
        setNoteInputText(noteText)

        view.findViewById<Button>(R.id.note_edit_done_button)?.let { doneButton ->
            doneButton.applyMainThemeButtonBackground(uiParams)
            doneButton.setOnClickListener {
                val currentNote = noteInputLayout.editText?.text.toString()
                when {
                    // The comparison is exact, so "A" edited to "A " goes to the update branch.
                    // When both values are empty, the screen closes without a request.
                    currentNote == noteText -> {
                        // if note not changed - just close fragment
                        activity?.onBackPressed()
                    }
                    // This branch is reached only when the original note was not empty, because an
                    // empty original would already have matched the first branch.
                    currentNote == "" -> {
                        // If note empty - delete it from order and close fragment.
                        setNoteInputText("")
                        displayProgressDialog()
                        // When the server answers with an error code, a mapped message is shown
                        // and the screen stays open. onError handles network failures.
                        Rest.deleteNote(orderId).enqueue(object : Callback<Void> {
                            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                                hideProgressDialog()
                                if (response.isSuccessful) {
                                    // Clearing noteText here makes onDestroy report an empty note.
                                    noteText = ""
                                    NotificationCenter.notify(21, orderId)
                                    repository.accountRepository.orderConfirmation?.note =
                                        noteText
                                    repository.accountRepository.currentTransactionNote.onNext(
                                        noteText
                                    )
                                    activity?.onBackPressed()
                                } else {
                                    displayMessage(UserErrorProvider.getApiErrorMessageResID(response.code()))
                                }
                            }

                            override fun onFailure(call: Call<Void>, t: Throwable) {
                                onError(t)
                            }
                        })

                    }
                    else -> {
                        // Add or update note
                        displayProgressDialog()
                        Rest.createOrUpdateNote(orderId, Note(currentNote))
                            .enqueue(object : Callback<Note> {
                                override fun onResponse(
                                    call: Call<Note>,
                                    response: Response<Note>
                                ) {
                                    hideProgressDialog()
                                    // The analytics event is logged for every server response,
                                    // successful or not, but not when the call fails in onFailure.
                                    trackEvent(
                                        doneButton.context.getString(R.string.firebase_analytics_categpry_user),
                                        doneButton.context.getString(R.string.firebase_analytics_action_add_note_to_parking_session),
                                        null,
                                        null
                                    )
                                    if (response.isSuccessful) {
                                        // The stored value is the text captured when the button
                                        // was clicked, not the Note body returned by the server.
                                        noteText = currentNote
                                        NotificationCenter.notify(
                                            21,
                                            orderId
                                        )
                                        repository.accountRepository.orderConfirmation?.note =
                                            noteText
                                        repository.accountRepository.currentTransactionNote.onNext(
                                            noteText
                                        )
                                        activity?.onBackPressed()
                                    } else {
                                        displayMessage(UserErrorProvider.getApiErrorMessageResID(response.code()))
                                    }
                                }

                                override fun onFailure(call: Call<Note>, t: Throwable) {
                                    onError(t)
                                }
                            })
                    }
                }
            }
        }

        // Whether the button is visible is decided once, from the note passed in, so a screen
        // opened without a note never offers delete.
        view.findViewById<Button>(R.id.note_edit_delete_button)?.let { deleteButton ->
            if (noteText.isEmpty())
                deleteButton.visibility = View.GONE
            else {
                deleteButton.visibility = View.VISIBLE
                deleteButton.applyMainThemeButtonBackground(uiParams)
                deleteButton.setOnClickListener {
                    // The field is cleared before the request. If the request fails, the field
                    // stays empty while noteText keeps the old note, so pressing Done afterwards
                    // takes the delete branch.
                    setNoteInputText("")
                    displayProgressDialog()
                    Rest.deleteNote(orderId).enqueue(object : Callback<Void> {
                        override fun onResponse(call: Call<Void>, response: Response<Void>) {
                            hideProgressDialog()
                            if (response.isSuccessful) {
                                noteText = ""
                                NotificationCenter.notify(21, orderId)
                                repository.accountRepository.orderConfirmation?.note =
                                    noteText
                                repository.accountRepository.currentTransactionNote.onNext(
                                    noteText
                                )
                                activity?.onBackPressed()
                            } else {
                                displayMessage(UserErrorProvider.getApiErrorMessageResID(response.code()))
                            }
                        }

                        override fun onFailure(call: Call<Void>, t: Throwable) {
                            onError(t)
                        }
                    })
                }

            }
        }
        // Puts focus on the input so the user can start typing straight away.
        noteInputLayout.requestFocus()
    }

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): NoteToTransactionFragmentBinding {
        // Passing false for attachToParent leaves attaching the inflated view to the fragment
        // machinery.
        return NoteToTransactionFragmentBinding.inflate(inflater, container, false)
    }


}
