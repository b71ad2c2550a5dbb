/*
 * Keeps a local store of parking zones and payment points in step with the server, and turns map
 * actions into one-shot events for the screen. initUpdate reads two saved timestamps and picks one
 * of two paths for each dataset. The first path fetches the full zip, writes it to the app files
 * directory, unpacks it, parses it line by line and inserts the rows through hkRepository. The
 * second path asks only for changes since the saved time. Each call goes through
 * BaseRepository.safeApiCall, and every HttpResult.Error goes to callError.
 */
package group.flowbird.mpp.viewModel.parkingmap

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.db.HKPos
import group.flowbird.mpp.db.HKRepository
import group.flowbird.mpp.db.HKZone
import group.flowbird.mpp.di.FlowbirdRepository
import group.flowbird.mpp.model.pojo.map.PosesAndGroupsResult
import group.flowbird.mpp.model.pojo.map.pos.Pos
import group.flowbird.mpp.models.QRCodeRequestBody
import group.flowbird.mpp.models.QROrderResponse
import group.flowbird.mpp.parking.domain.ParkingInteractor
import group.flowbird.mpp.parking.presentation.ParkingViewModelDelegate
import group.flowbird.mpp.parking.presentation.ParkingViewModelDelegateImpl
import group.flowbird.mpp.repository.BaseRepository
import group.flowbird.mpp.rest.HttpResult
import group.flowbird.mpp.rest.Rest
import group.flowbird.mpp.translation.SharedPreferencesManager
import group.flowbird.mpp.utils.ProgressBarJobUtils
import group.flowbird.mpp.utils.errorManagement.ParkeonApiError
import group.flowbird.transit.utils.DateUtil
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import javax.inject.Inject
import kotlin.io.readLines
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import okio.BufferedSink
import okio.BufferedSource
import okio.buffer
import okio.sink

/**
 * Parking actions not written here come from ParkingViewModelDelegateImpl, which is built from the
 * same interactor and repository passed in here.
 */
class ParkingMapViewModel @Inject constructor(
    private val application: Application,
    internal val hkRepository: HKRepository,
    internal val flowbirdRepository: FlowbirdRepository,
    parkingInteractor: ParkingInteractor
) : ViewModel(), ParkingViewModelDelegate by ParkingViewModelDelegateImpl(parkingInteractor, flowbirdRepository) {
    companion object

    /**
     * Each event type has a buffered channel exposed through receiveAsFlow. Each value is
     * delivered to just one collector, and values sent while nobody collects are held until the
     * buffer fills.
     */
    private val posDataChannel = Channel<Pos>(Channel.BUFFERED)
    private val posDataFlow = posDataChannel.receiveAsFlow()

    private val sessionCancelledChannel = Channel<Int>(Channel.BUFFERED)
    private val sessionCancelledFlow = sessionCancelledChannel.receiveAsFlow()

    private val posPickedChannel = Channel<Pos>(Channel.BUFFERED)
    private val posPickedFlow = posPickedChannel.receiveAsFlow()

    private val qrOrderChannel = Channel<QROrderResponse>(Channel.BUFFERED)
    private val qrOrderFlow = qrOrderChannel.receiveAsFlow()

    /**
     * Holds the two dataset timestamps. A value of 0 means that dataset has never been fully
     * loaded.
     */
    private val prefs: SharedPreferences = SharedPreferencesManager.getInstance().mAppPrefs

    private val parkingDataUpdateChannel = Channel<Boolean>(Channel.BUFFERED)
    private val parkingDataUpdateFlow = parkingDataUpdateChannel.receiveAsFlow()

    private val callErrorChannel = Channel<ParkeonApiError>(Channel.BUFFERED)
    private val callErrorFlow = callErrorChannel.receiveAsFlow()

    /**
     * Read again on each access rather than cached, so every temp file and every unpacked entry
     * goes into the current files directory.
     */
    private val appFilesDir: File
        get() = application.filesDir

    /**
     * Full first load of payment points. It runs in its own IO scope, so it carries on after the
     * caller returns and is not tied to this ViewModel's lifetime.
     */
    private fun downloadPosData() {
        CoroutineScope(Dispatchers.IO).launch {
            val result = BaseRepository.safeApiCall { Rest.getHKParkingSpacesZip() }
            when (result) {
                is HttpResult.Success -> {
                    val tempFileName = "pos_temp.zip"

                    // The zip goes to a fixed name in the files directory. If writing fails, this
                    // returns null, unzipFile then returns null, and the download ends without a
                    // timestamp.
                    val file = writeTempFile(result.data!!.source(), tempFileName)

                    val tempExtractedFile = unzipFile(file) ?: return@launch

                    CoroutineScope(Dispatchers.IO).launch {
                        val posLines = readLinesFromFile(tempExtractedFile)
                        // An unreadable or empty file saves no timestamp, so the full download is
                        // tried again on the next start.
                        if (posLines.isEmpty()) return@launch
                        // Each line is expected to hold eight comma-separated columns. Columns
                        // past the eighth are ignored.
                        posLines.forEach { posLine ->
                            val poseParamsList = posLine.split(",")
                            try {
                                // A line with fewer than eight columns throws at one of these
                                // lookups. The catch below then skips only that line.
                                val posId = poseParamsList[0]
                                val parkZoneId = poseParamsList[1]
                                val posNumber = poseParamsList[2]
                                val posLat = poseParamsList[3]
                                val posLng = poseParamsList[4]
                                val name = poseParamsList[5]
                                val chineseName = poseParamsList[6]
                                val organization = poseParamsList[7]
                                // Rows whose id is empty, or whose coordinates or zone id do not
                                // parse, are dropped silently. For example,
                                // "12,3,A1,22.3,114.1,n,c,o" becomes HKPos("12", 3, 22.3, 114.1,
                                // "A1", "n", "c", "o"), with the number moved after the
                                // coordinates.
                                if (posId.isNotEmpty() && posLat.toDoubleOrNull() != null && posLng.toDoubleOrNull() != null && parkZoneId.toLongOrNull() != null) {
                                    val pos = HKPos(
                                        posId,
                                        parkZoneId.toLong(),
                                        posLat.toDouble(),
                                        posLng.toDouble(),
                                        posNumber,
                                        name,
                                        chineseName,
                                        organization
                                    )

                                    hkRepository.insertPos(pos)
                                }
                            } catch (e: IndexOutOfBoundsException) {
                                e.printStackTrace()
                            }
                        }
                        // Saved even if every line was skipped, so a file with no valid rows is
                        // not downloaded again on the next start.
                        savePosesTimestamp()
                    }
                }
                is HttpResult.Error -> {
                    callErrorChannel.send(result.parkeonApiError)
                }
            }
        }
    }

    /**
     * Full first load of zones. It follows the same write, unzip and parse steps as
     * downloadPosData, but with its own column handling.
     */
    private fun downloadZoneData() {
        CoroutineScope(Dispatchers.IO).launch {
            val result = BaseRepository.safeApiCall { Rest.getHKParkingZonesZip() }
            when (result) {
                is HttpResult.Success -> {
                    val tempFileName = "zone_temp.zip"

                    val file = writeTempFile(result.data!!.source(), tempFileName)

                    val tempExtractedFile = unzipFile(file) ?: return@launch

                    CoroutineScope(Dispatchers.IO).launch {
                        val zoneLines = readLinesFromFile(tempExtractedFile)
                        // An unreadable or empty file saves no timestamp, so the full download is
                        // tried again on the next start.
                        if (zoneLines.isEmpty()) return@launch
                        zoneLines.forEach { zoneLine ->
                            try {
                                // When a line contains the marker `; ",`, the text from the first
                                // quote up to the marker is cut out along with the marker. For
                                // example, `5,"a; b; ",22.3,114.1,N,C` becomes `5,22.3,114.1,N,C`.
                                // If the first quote comes after the marker, substring throws
                                // StringIndexOutOfBoundsException, which the
                                // IndexOutOfBoundsException catch handles.
                                val zoneParamsList = if (zoneLine.contains("; \",")) {
                                    val substring = zoneLine.substring(zoneLine.indexOf("\""), zoneLine.indexOf("; \","))
                                    zoneLine.replace("$substring; \",", "").split(",")
                                } else {
                                    zoneLine.split(",")
                                }
                                when {
                                    // six columns: the second one is left out
                                    zoneParamsList.size == 6 -> insertZone(
                                        zoneParamsList[0],
                                        zoneParamsList[2],
                                        zoneParamsList[3],
                                        zoneParamsList[4],
                                        zoneParamsList[5]
                                    )
                                    // Five columns map straight across, and longer lines use their
                                    // first five. Lines with fewer than five columns match no
                                    // branch and are skipped.
                                    zoneParamsList.size == 5 || zoneParamsList.size > 6 -> insertZone(
                                        zoneParamsList[0],
                                        zoneParamsList[1],
                                        zoneParamsList[2],
                                        zoneParamsList[3],
                                        zoneParamsList[4]
                                    )
                                }
                            } catch (e: IndexOutOfBoundsException) {
                                e.printStackTrace()
                            }
                        }
                        // Zones keep their own timestamp. Saving it here means the next start
                        // takes the incremental path through updateZones.
                        prefs.edit().putLong("zones_zip_timestamp", DateUtil.currentTimeUTCLong).apply()
                    }
                }
                is HttpResult.Error -> {
                    callErrorChannel.send(result.parkeonApiError)
                }
            }
        }
    }

    /**
     * Sends the park id and number as given. Both may be null.
     */
    private suspend fun fetchPos(parkId: String?, posNumber: String?): HttpResult<Pos> {
        return BaseRepository.safeApiCall { Rest.getPosByNumber(parkId, posNumber) }
    }

    /**
     * The language comes from the current customer's profile. Passing it through Locale keeps only
     * the language part. With no customer or no language set, null is sent.
     */
    private suspend fun fetchPosesAndGroups(parkId: String, spaceId: String): HttpResult<PosesAndGroupsResult> {
        return BaseRepository.safeApiCall {
            val selectedLanguageTag = flowbirdRepository.accountRepository.currentCustomer?.person?.language
            val selectedLocale = selectedLanguageTag?.let { Locale(it) }
            Rest.getPos(parkId.toInt(), spaceId, selectedLocale?.language)
        }
    }

    /**
     * A zone is stored only when the id parses as an Int and both coordinates parse as Doubles.
     * Anything else is dropped without notice.
     */
    internal suspend fun insertZone(
        parkFacilityId: String,
        latitude: String,
        longitude: String,
        name: String,
        chineseName: String
    ) {
        if (parkFacilityId.toIntOrNull() != null &&
            latitude.toDoubleOrNull() != null &&
            longitude.toDoubleOrNull() != null
        ) {
            hkRepository.insertDistrict(HKZone(
                parkFacilityId,
                latitude.toDouble(),
                longitude.toDouble(),
                name,
                chineseName
            ))
        }
    }

    /**
     * Returns every line of the file. On an IOException the list is empty, and both callers treat
     * that as a reason to stop without saving a timestamp.
     */
    internal fun readLinesFromFile(file: File): ArrayList<String> {
        val list = arrayListOf<String>()
        try {
            val reader = BufferedReader(FileReader(file))
            list.addAll(reader.readLines())
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return list
    }

    /**
     * Any earlier file with the same name is removed first, so the result holds only this
     * response. The file is also marked for deletion when the JVM exits.
     */
    private fun writeTempFile(source: BufferedSource, tempFileName: String): File? {
        try {
            val tempFile = File(appFilesDir, tempFileName)
            if (tempFile.exists()) {
                tempFile.delete()
            }
            tempFile.createNewFile()
            // Closing the source, and the sink inside it, releases both the response body and the
            // file handle once the copy ends.
            source.use {
                val sink: BufferedSink = tempFile.sink().buffer()
                sink.use { out -> out.writeAll(source) }
            }
            tempFile.deleteOnExit()

            return tempFile
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Unpacks every entry into the files directory and returns the last regular file written. It
     * returns null when the input is null, when there are no file entries, or when an IOException
     * occurs before any file is written.
     */
    private fun unzipFile(zipFile: File?): File? {
        var tempZipFile: File? = null
        try {
            val fileInputStream = FileInputStream(zipFile ?: return null)
            val zipInputStream = ZipInputStream(BufferedInputStream(fileInputStream))
            try {
                var zipEntry: ZipEntry? = null
                val buffer = ByteArray(1024)
                var count: Int
                zipEntry = zipInputStream.nextEntry
                while (zipEntry != null) {
                    val tempZipFileName = zipEntry.name
                    if (zipEntry.isDirectory) {
                        val tempZipDir = resolveInFilesDir(tempZipFileName)
                        tempZipDir?.mkdirs()
                        zipEntry = zipInputStream.nextEntry
                        continue
                    }

                    // Entries whose path resolves outside the files directory get null here and
                    // are skipped without being written.
                    val entryFile = resolveInFilesDir(tempZipFileName)
                    if (entryFile == null) {
                        zipEntry = zipInputStream.nextEntry
                        continue
                    }
                    tempZipFile = entryFile
                    if (tempZipFile.exists()) {
                        tempZipFile.delete()
                    }
                    tempZipFile.createNewFile()
                    val fileOutputStream = FileOutputStream(tempZipFile)
                    try {
                        // Copies the current entry in 1024-byte chunks until read returns -1 at
                        // the end of that entry.
                        count = zipInputStream.read(buffer)
                        while (count != -1) {
                            fileOutputStream.write(buffer, 0, count)
                            count = zipInputStream.read(buffer)
                        }
                    } finally {
                        fileOutputStream.close()
                    }

                    zipEntry = zipInputStream.nextEntry
                    zipInputStream.closeEntry()
                }
            } finally {
                zipInputStream.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return tempZipFile
    }

    /**
     * Both paths are made canonical, so `..` parts and links are resolved before the prefix check.
     * Appending the separator means the files directory itself, or a sibling whose name only
     * begins the same way, is not accepted.
     */
    private fun resolveInFilesDir(entryName: String): File? {
        val baseDir = appFilesDir.canonicalFile
        val target = File(baseDir, entryName).canonicalFile
        return if (target.path.startsWith(baseDir.path + File.separator)) target else null
    }

    /**
     * The poses timestamp is saved only through the callback that hkRepository.updatePoses is
     * given.
     */
    private fun updatePosesData(posesUpdateTime: Long) {
        hkRepository.updatePoses(posesUpdateTime) {
            savePosesTimestamp()
        }
    }

    private fun savePosesTimestamp() {
        val editor = prefs.edit()

        editor.putLong("poses_zip_timestamp", DateUtil.currentTimeUTCLong)
        editor.apply()
    }

    /**
     * Incremental zone update. On success it inserts the returned list and then saves the
     * timestamp. A null body or list ends without saving, so the update is tried again next time.
     */
    private fun updateZones(activity: AbstractActivity, zonesTimestamp: Long) {
        ProgressBarJobUtils.manageProgressbarVisibility(
            viewModelScope.launch {
                val result = BaseRepository.safeApiCall { Rest.getHKParkingZonesJSON(zonesTimestamp) }
                when (result) {
                    is HttpResult.Success -> {
                        val zones = result.data ?: return@launch
                        val zoneList = zones.zoneList ?: return@launch
                        try {
                            hkRepository.insertAllDistricts(zoneList)
                            prefs.edit().putLong("zones_zip_timestamp", DateUtil.currentTimeUTCLong).apply()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // A database failure goes to an alert dialog on the passed activity,
                            // not to callError, and the timestamp stays unchanged.
                            activity.displayAlertDialog(ParkeonApiError(e).messageId)
                        }
                    }
                    is HttpResult.Error -> {
                        callErrorChannel.send(result.parkeonApiError)
                    }
                }
            }
        )
    }

    /**
     * On success only the HTTP status code is emitted through onSessionCancelled.
     */
    fun cancelOngoingSession(orderId: String) {
        ProgressBarJobUtils.manageProgressbarVisibility(
            viewModelScope.launch {
                val result = BaseRepository.safeApiCall { Rest.cancelConnectionOngoingSession(orderId) }
                when (result) {
                    is HttpResult.Success -> {
                        sessionCancelledChannel.send(result.code)
                    }
                    is HttpResult.Error -> {
                        callErrorChannel.send(result.parkeonApiError)
                    }
                }
            }
        )
    }

    /**
     * The POS's local id is passed as the number argument, together with its park facility id.
     */
    fun getPosDetails(pos: HKPos) {
        ProgressBarJobUtils.manageProgressbarVisibility(
            viewModelScope.launch {
                val result = fetchPos(pos.parkFacilityId.toString(), pos.id)
                when (result) {
                    is HttpResult.Success -> {
                        posDataChannel.send(result.data!!)
                    }
                    is HttpResult.Error -> {
                        callErrorChannel.send(result.parkeonApiError)
                    }
                }
            }
        )
    }

    /**
     * For each dataset, a timestamp of 0 leads to a full zip download. A timestamp more than
     * 86400000 ms from now leads to an incremental update, and anything newer leads to nothing.
     * Using abs means a clock set backwards still starts an update once the gap reaches a day.
     */
    fun initUpdate(activity: AbstractActivity) {
        viewModelScope.launch {
            val zonesZipTimestamp = prefs.getLong("zones_zip_timestamp", 0L)
            val posesZipTimestamp = prefs.getLong("poses_zip_timestamp", 0L)
            val now = Calendar.getInstance().timeInMillis

            if (zonesZipTimestamp == 0L) { //first update
                downloadZoneData()
            } else if (abs(now - zonesZipTimestamp) >= 86400000L) { //update zones every 24 hours
                updateZones(activity, zonesZipTimestamp)
            }

            if (posesZipTimestamp == 0L) { //first update
                downloadPosData()
            } else if (abs(now - posesZipTimestamp) >= 86400000L) { //update poses every 24 hours
                updatePosesData(posesZipTimestamp)
            }

            // Sent once the jobs have been started, not once they finish. The downloads and
            // updateZones launch their own coroutines and return at once.
            parkingDataUpdateChannel.send(true)
        }
    }

    /**
     * Fetches a single POS by its space URL and emits it through onPosPicked.
     */
    fun pickPosBySpaceId(spaceUrl: String) {
        ProgressBarJobUtils.manageProgressbarVisibility(
            viewModelScope.launch {
                when (val result = BaseRepository.safeApiCall { Rest.getPos(spaceUrl) }) {
                    is HttpResult.Success -> {
                        posPickedChannel.send(result.data!!)
                    }
                    is HttpResult.Error -> {
                        callErrorChannel.send(result.parkeonApiError)
                    }
                }
            }
        )
    }

    fun requestOrderByQRCOde(qrCode: String) {
        ProgressBarJobUtils.manageProgressbarVisibility(
            viewModelScope.launch {
                when (val result = BaseRepository.safeApiCall { Rest.requestOrderByQRCOde(QRCodeRequestBody(qrCode)) }) {
                    is HttpResult.Success -> {
                        qrOrderChannel.send(result.data!!)
                    }
                    is HttpResult.Error -> {
                        callErrorChannel.send(result.parkeonApiError)
                    }
                }
            }
        )
    }

    /**
     * Requests the poses and groups for a park. Only the first pose is emitted, and an empty or
     * missing list emits nothing.
     */
    fun pickPosBySpaceId(parkId: String, spaceUrl: String) {
        ProgressBarJobUtils.manageProgressbarVisibility(
            viewModelScope.launch {
                when (val result = fetchPosesAndGroups(parkId, spaceUrl)) {
                    is HttpResult.Success -> {
                        result.data?.poses?.firstOrNull()?.let { posPickedChannel.send(it) }
                    }
                    is HttpResult.Error -> {
                        callErrorChannel.send(result.parkeonApiError)
                    }
                }
            })
    }

    /**
     * Collected by the screen to react to a picked POS. Both pickPosBySpaceId overloads send to
     * this flow.
     */
    val onPosPicked: Flow<Pos>
        get() = posPickedFlow
    val posData: Flow<Pos>
        get() = posDataFlow

    val onSessionCancelled: Flow<Int>
        get() = sessionCancelledFlow

    val onParkingDataUpdate: Flow<Boolean>
        get() = parkingDataUpdateFlow

    val callError: Flow<ParkeonApiError>
        get() = callErrorFlow

    val qrOrder: Flow<QROrderResponse>
        get() = qrOrderFlow
}
