package com.obsalio

import android.content.Context
import java.util.concurrent.Executors
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

// Sends requests and handles callbacks.
class NetworkManager {

    companion object {
        /**
         * Retry delays grow 1, 3, 9, 27, 81 minutes; a new timer is only started while the
         * multiplier is at most 81.
         */
        private const val DB_RETRY_TIMER_LIMIT_IN_MINUTES = 729 / 9
        /**
         * Each scheduled retry triples the next wait.
         */
        private const val DB_RETRY_TIMER_MULTIPLIER = 9 / 3
        private const val ONE_MINUTE_IN_SECONDS = 60L
        /**
         * Once the queue holds more than this many requests, new requests with priority 0 are
         * dropped.
         */
        private const val QUEUE_MAX_EVENT_LIMIT = 1000
    }

    private val context: Context = NMMainModule.getContext()
    private val persistenceAdapter: RoomPersistenceAdapter =
        NMSDKModule.getRoomPersistenceAdapter()
    private val nmApiInterface: NMApiInterface =
        NMNetworkModule.getNmApiInterface()
    private val stateManager: StateManager = NMSDKModule.getStateManager()
    private val logger: ObsalioLogger = NMSDKModule.getLogger()

    // Requests waiting to be sent, ordered by their priority.
    private val queue = PriorityBlockingQueue<RequestBase>()

    private var canSendRequest: MutableStateFlow<Boolean> = MutableStateFlow(false)
    internal val ongoingRequestCount = AtomicInteger(0)

    /**
     * Runs once the retry delay has passed: the scheduler must be cleared first, because
     * trySetCanSendRequest refuses to open the queue while a scheduler exists.
     */
    private val runnable = Runnable {
        stopRequestRetryProcessScheduler()
        trySetCanSendRequest(true)
    }
    private var scheduler: ScheduledExecutorService? = null
    private var schedulerTimeIntervalMultiplier = 1

    init {
        queueDatabaseRequestsIfAnyExists()

        // Every time sending becomes allowed, the queue head is tried again.
        CoroutineScope(K9.E_2.a).launch {
            canSendRequest.collect { canSend ->
                if (canSend) {
                    sendRequestFromQueue()
                }
            }
        }

        CoroutineScope(K9.E_2.a).launch {
            // Losing connectivity pauses the queue; regaining it cancels any pending retry timer
            // and resumes at once.
            NMNetworkObserver(context).registerNetworkCallback().collect { isConnected ->
                if (isConnected) {
                    stopRequestRetryProcessScheduler()
                    trySetCanSendRequest(true)
                } else {
                    trySetCanSendRequest(false)
                }
            }
        }
    }

    // Delivers the response to the callback. If no callback is provided, the
    // response goes to the default Obsalio callbacks.
    //
    // - Parameters:
    // - request: Incoming request that was sent to the server.
    // - responseData: The response of the request.
    // It is null if an error occurred.
    // - error: Error that will be passed into the callback if an
    // error occurred.
    // - callback: An optional block that will be called if provided.
    // To send the default callback, it should be null.
    internal fun deliverResponse(
        request: RequestBase,
        responseData: ResponseBase?,
        error: ObsalioError?,
        callback: ResponseCallback?
    ) {
        // User identify and session init responses also reach the default callbacks, even when the
        // caller gave its own callback.
        val obsalioCallbacks = NMSDKModule.getObsalioCallbacks()

        if (callback != null) {
            if (responseData is ResponseUserIdentify
                || responseData is ResponseSessionInit
            ) {
                obsalioCallbacks.onNetworkResponse(request, responseData, error)
            }
            callback.onResponse(responseData, error)
        } else {
            obsalioCallbacks.onNetworkResponse(request, responseData, error)
        }

        // Send the next request in the queue.
        sendRequestFromQueue()
    }

    // Geofence and push receive events can be sent without a session id.
    private fun doesRequestRequireSessionId(request: RequestBase): Boolean {
        return !(request is RequestGeofenceEvent
            || request is RequestPushReceiveEvent)
    }

    /**
     * Resets the retry backoff, so the next failure waits one minute again.
     */
    internal fun onQueueRequestCompleted(request: RequestBase) {
        queue.remove(request)
        if (request.isStorable()) {
            removeRequestFromDatabase(request)
        }
        schedulerTimeIntervalMultiplier = 1
    }

    private fun queueDatabaseRequestsIfAnyExists() {
        // Stored requests are marked storable again so they are deleted after success; user
        // updates get priority 999 and every other request gets 10.
        persistenceAdapter.loadRequests { allPersistentRequests ->
            allPersistentRequests?.let {
                for (resultObj in it) {
                    val req: RequestBase? = when (resultObj) {
                        is RequestUserUpdate -> {
                            resultObj.priority = 999
                            resultObj.setStorable(true)
                            resultObj
                        }
                        is RequestBase -> {
                            resultObj.priority = 10
                            resultObj.setStorable(true)
                            resultObj
                        }
                        else -> null
                    }
                    // Passing true stops the request from being written back into the database.
                    req?.let { r -> enqueueRequest(r, true) }
                }
            }
        }
    }

    private fun removeRequestFromDatabase(request: RequestBase) {
        persistenceAdapter.executor.execute {
            persistenceAdapter.deleteRequest(request)
        }
    }

    internal fun scheduleRequestRetryProcess() {
        // Computed before the multiplier grows, so the first retry waits 60 seconds, the next 180,
        // then 540.
        val timeToWait =
            ONE_MINUTE_IN_SECONDS * schedulerTimeIntervalMultiplier
        // Only one timer is allowed at a time; further failures while it runs do not restart or
        // lengthen it.
        if (schedulerTimeIntervalMultiplier <= DB_RETRY_TIMER_LIMIT_IN_MINUTES && scheduler == null) {
            schedulerTimeIntervalMultiplier *= DB_RETRY_TIMER_MULTIPLIER
            scheduler = Executors.newSingleThreadScheduledExecutor()
            // The runnable shuts the scheduler down on its first run, so the task runs only once.
            scheduler?.scheduleWithFixedDelay(
                runnable,
                timeToWait, timeToWait, TimeUnit.SECONDS
            )
            logger.d("Schedule timer with %d seconds for retry requests.", timeToWait)
        }
    }

    // Sends the request with highest priority.
    internal fun sendRequestFromQueue() {
        val apiKey = stateManager.apiKey
        if (apiKey.isNullOrEmpty()) {
            return
        }
        // Peek, not poll: the request stays queued until onQueueRequestCompleted removes it, so
        // failed requests stay at the head.
        val request = queue.peek() ?: return
        if (request.identifiers == null) {
            request.identifiers = stateManager.identifiers
        }
        val hasSessionId =
            !stateManager.identifiers.sessionId.isNullOrEmpty()
        val doesRequestRequireSessionId =
            doesRequestRequireSessionId(request)
        // Only one request is in flight at a time; requests that need a session id wait until one
        // exists.
        if (canSendRequest.value
            && (hasSessionId || !doesRequestRequireSessionId)
            && ongoingRequestCount.get() == 0
        ) {
            startRequest(request, null)
        }
    }

    // Sends the request to the server and tracks the number of ongoing
    // requests.
    //
    // - Parameters:
    // - request: Incoming request that will be sent to the server.
    // - callback: An optional block that will be called if provided. To send
    // the default callback, it should be null.
    private fun startRequest(
        request: RequestBase,
        callback: ResponseCallback?
    ) {
        // Every path below must decrement this counter exactly once, or the queue stalls.
        ongoingRequestCount.incrementAndGet()

        try {
            if (request.identifiers == null) {
                request.identifiers = stateManager.identifiers
            }

            // The request may carry identifiers taken before a session existed, so a missing
            // session id is filled in at send time.
            if (request.identifiers!!.sessionId.isNullOrEmpty()) {
                request.identifiers!!.sessionId = stateManager.identifiers.sessionId
            }
            val nmRetrofitCall = nmApiInterface.sendRequest(
                stateManager.baseUrl + request.apiVersion + request.path(),
                stateManager.getHeadersMap(),
                request
            )

            nmRetrofitCall.enqueue(object : NMRetrofitCallback<ResponseBody?>(request) {

                override fun handleResponseData(data: ResponseBase) {
                    ongoingRequestCount.decrementAndGet()
                    // Only queued sends, which have a null callback, are removed from the queue
                    // and database here.
                    if (callback == null) {
                        onQueueRequestCompleted(request)
                    }
                    deliverResponse(request, data, null, callback)
                }

                override fun handleError(obsalioError: ObsalioError, httpCode: Int?) {
                    ongoingRequestCount.decrementAndGet()
                    if (callback == null) {
                        // Keep the request in DB, pause the queue and schedule
                        // retry process.
                        if (httpCode != null && httpCode in 500..599 || httpCode == null) {
                            trySetCanSendRequest(false)
                            scheduleRequestRetryProcess()
                            // Otherwise remove the request from the queue.
                        } else {
                            onQueueRequestCompleted(request)
                        }
                    }
                    deliverResponse(request, null, obsalioError, callback)
                }
            })
        } catch (e: Exception) {
            // The request stays at the queue head and is tried again on the next trigger.
            ongoingRequestCount.decrementAndGet()
            logger.e(e.message)
        }
    }

    internal fun stopRequestRetryProcessScheduler() {
        scheduler?.let {
            it.shutdownNow()
            scheduler = null
            logger.d("Stop retry scheduler.")
        }
    }

    fun enqueueRequest(request: RequestBase) {
        enqueueRequest(request, false)
    }

    fun saveRequestToDatabase(request: RequestBase) {
        persistenceAdapter.executor.execute {
            persistenceAdapter.saveRequest(request)
        }
    }

    // Sends the request immediately (not in queue).
    //
    // - Parameters:
    // - request: Incoming request that will be sent to the server.
    // - callback: An optional block that will be called if provided. To send
    // the default callback, it should be null.
    fun sendRequest(
        request: RequestBase,
        callback: ResponseCallback?
    ) {
        if (request.identifiers == null) {
            request.identifiers =
                stateManager.identifiers
        }
        if (!stateManager.apiKey.isNullOrEmpty()) {
            startRequest(request, callback)
        } else {
            // With no callback, a missing API key is dropped without any notice.
            callback?.onResponse(
                null,
                ObsalioError.noApiKeyInstance()
            )
        }
    }

    fun trySetCanSendRequest(isOn: Boolean) {
        // Sending stays off while offline or while a retry timer is pending, whatever isOn is.
        canSendRequest.value =
            isOn
                    && NMNetworkUtil.isOnline(context)
                    && scheduler == null
    }

    // Stores the request in the priority queue and saves storable requests
    // into the DB.
    //
    // - Parameters:
    //  - request: Incoming request that will be queued.
    //  - isReadFromDatabase: Sets true when retrieving this request from
    //  the DB.
    private fun enqueueRequest(
        request: RequestBase,
        isReadFromDatabase: Boolean
    ) {
        // Only requests with priority 0 are dropped; higher-priority ones are always queued.
        if (queue.size > QUEUE_MAX_EVENT_LIMIT
            && request.priority == 0
        ) {
            logger.d(
                "queue event limit was reached skip enqueue."
            )
            return
        }
        logger.d(request::class.simpleName + "enqueue request ")
        queue.offer(request)

        // Check whether the request is storable. If so, write the request
        // into the NMDatabase.
        if (request.isStorable() && !isReadFromDatabase) {
            saveRequestToDatabase(request)
        }

        // If the queue is idle, start sending the request.
        if (queue.size == 1) {
            sendRequestFromQueue()
        }
    }
}
