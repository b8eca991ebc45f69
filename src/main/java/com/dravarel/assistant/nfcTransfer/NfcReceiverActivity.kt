/*
 * Receives a boarding pass sent over NFC and either saves and opens it or shows why it could not
 * be saved. Every time the activity resumes, it reads the NDEF message from its launching intent
 * and picks one record type. A JSON record is parsed into a BoardingPassNfcModel, turned into
 * ContentValues and passed to the repository, which returns a version-compatibility result. A
 * compatible result opens the boarding pass screen through a deep link and closes this one. Any
 * other result writes a version message into the bound layout. Injection in onCreate has to finish
 * before onResume reads the injected fields.
 */
package com.dravarel.assistant.nfcTransfer

import android.content.Intent
import android.net.Uri
import android.nfc.NdefMessage
import android.nfc.NfcAdapter
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.dravarel.assistant.App
import com.dravarel.assistant.R
import com.dravarel.assistant.boardingpass2.BoardingPassNfcModel
import com.dravarel.assistant.boardingpass2.ModelVersionCompatibility
import com.dravarel.assistant.data.BoardingPassRepository
import com.dravarel.assistant.databinding.SavingNfcFailBaseBinding
import com.dravarel.assistant.launch.AppNameProvider
import com.dravarel.assistant.util.AnalyticsEvents
import com.dravarel.assistant.util.ContentValuesMapper
import javax.inject.Inject

class NfcReceiverActivity : AppCompatActivity() {
    @Inject lateinit var boardingPassRepository: BoardingPassRepository
    @Inject lateinit var getAppName: AppNameProvider

    lateinit var binding: SavingNfcFailBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_nfc_receiver)
        // Tapping the bound view closes the activity, which is how the user dismisses a failure
        // message.
        binding.setOnClickListener { finish() }
        // This runs before onResume, where the lateinit fields boardingPassRepository and
        // getAppName are read and would throw if not yet set.
        App.getComponent(applicationContext).inject(this)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to the activity processes the same intent
        // again.
        readNfcIntent()
    }

    private fun handleNdefMessage(ndefMessage: NdefMessage) {
        // The first record is the default, so a message whose only record is
        // "dravarel-bubble/boarding-pass" keeps that type and is reported as coming from an older
        // sender.
        var messageType = String(ndefMessage.records[0].type)
        var messageJson = String(ndefMessage.records[0].payload)

        // if new message type present, then use it, otherwise use default
        for (record in ndefMessage.records) {
            // If several records have the JSON type, the last one is used.
            if (NFC_MESSAGE_BOARDING_PASS_JSON == String(record.type)) {
                messageJson = String(record.payload)
                messageType = String(record.type)
            }
        }
        // Types that are not recognised are only logged, and the layout text stays unchanged.
        when (messageType) {
            NFC_MESSAGE_BOARDING_PASS -> showVersionStatus(ModelVersionCompatibility.RECEIVED_MODEL_VERSION_LOWER)
            NFC_MESSAGE_BOARDING_PASS_JSON -> processBoardingPassJson(messageJson)
            else -> timber.log.Timber.w("Undefined Ndef message type")
        }
    }

    private fun showVersionStatus(status: ModelVersionCompatibility?) {
        // VERSIONS_COMPATIBLE and null fall through to the empty branch and leave the text as it
        // is.
        when (status) {
            ModelVersionCompatibility.RECEIVED_MODEL_VERSION_LOWER -> {
                    binding.updateMessage.text = getString(R.string.nfc_communication_fail_message_version_lower)
                    AnalyticsEvents.trackSendingAppNotUpdated()
            }
            ModelVersionCompatibility.RECEIVED_MODEL_VERSION_HIGHER -> {
                // The label of the other app is inserted into the formatted message.
                val mainAppLabel = getAppName.getAppName("com.dravarel.cheapflights")
                binding.updateMessage.text = getString(R.string.nfc_communication_fail_message_version_higher, mainAppLabel)
                AnalyticsEvents.trackReceivingAppNotUpdated()
            }
            else -> {
            }
        }
    }


    private fun processBoardingPassJson(messageJson: String ) {
        // A parse exception and a null result from Gson are both handled as a malformed message.
        val boardingPass: BoardingPassNfcModel? = try {
            Gson().fromJson(messageJson, BoardingPassNfcModel::class.java)
        } catch (e: JsonParseException) {
            null
        }
        if (boardingPass == null) {
            timber.log.Timber.w("Malformed boarding pass Ndef message")
            return
        }
        val contentValues = ContentValuesMapper.toContentValues(boardingPass)
        // Whether the pass was stored or rejected depends on the compatibility value returned
        // here.
        val versionCompatibility = boardingPassRepository.saveBoardingPass(contentValues)

        if (ModelVersionCompatibility.VERSIONS_COMPATIBLE == versionCompatibility) {
            AnalyticsEvents.trackBoardingPassJsonSaved()
            openBoardingPass()
            // The activity finishes after starting the deep link, so it does not stay in the back
            // stack.
            finish()
        } else {
            showVersionStatus(versionCompatibility)
        }
    }

    private fun readNfcIntent() {
        val intent = intent
        // Intents with any other action leave the screen as it is.
        if (NfcAdapter.ACTION_NDEF_DISCOVERED == intent.action) {
            // Only the first message is used; if the extra is missing or is not an NdefMessage,
            // the method returns.
            val ndefMessage = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES)
                    ?.firstOrNull() as? NdefMessage ?: return
            // This check is needed because handleNdefMessage reads records[0] directly.
            if (ndefMessage.records.isEmpty()) {
                return
            }
            handleNdefMessage(ndefMessage)
        }
    }

    private fun openBoardingPass() {
        with (Intent(Intent.ACTION_VIEW)) {
            // Combined with NEW_TASK, CLEAR_TASK clears the target task before the view starts.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK.or(Intent.FLAG_ACTIVITY_NEW_TASK)
            data = Uri.parse("dravarel-bubble://boarding-pass")
            startActivity(this)
        }
    }

    companion object {
        /**
         * Records of this type take precedence over the older plain type.
         */
        private const val NFC_MESSAGE_BOARDING_PASS_JSON = "dravarel-bubble/boarding-pass/json"
        private const val NFC_MESSAGE_BOARDING_PASS = "dravarel-bubble/boarding-pass"
    }
}
