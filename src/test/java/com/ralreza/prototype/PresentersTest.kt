/*
 * Drives the three presenters against a fake NetModel that only records requests. The recorded
 * callbacks are then answered by hand to check how other codes and failures are reported, and how
 * the group presenter guards against repeated calls.
 */
package com.ralreza.prototype

import android.os.Looper
import com.google.protobuf.InvalidProtocolBufferException
import com.ralreza.library.base.LibraryFacade
import com.ralreza.prototype.data.proto.HongBaoProto.HongBaoGroup
import com.ralreza.prototype.data.proto.ReadTaskProto
import com.ralreza.prototype.error.ResponseException
import com.ralreza.prototype.hongbaogroups.HongBaoGroupContact
import com.ralreza.prototype.hongbaogroups.HongBaoGroupPresenter
import com.ralreza.prototype.network.Cancelable
import com.ralreza.prototype.network.NetCallback
import com.ralreza.prototype.network.NetModel
import com.ralreza.prototype.readdetail.ReadDetailContact
import com.ralreza.prototype.readdetail.ReadDetailPresenter
import com.ralreza.prototype.readtask.ReadTaskContact
import com.ralreza.prototype.readtask.ReadTaskPresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.IOException

/**
 * The presenters' branches that the screens don't take, answered by hand.
 */
@RunWith(RobolectricTestRunner::class)
class PresentersTest {

    /**
     * Holds each request's path and callback in the order they were made; the index passed to
     * answer() points into this list.
     */
    private val requests = mutableListOf<Pair<String, NetCallback>>()
    /**
     * Never answers by itself and returns a Cancelable that does nothing, so a request stays in
     * flight until answer() is called for it.
     */
    private val netModel = object : NetModel {
        override fun request(path: String, body: ByteArray?, callback: NetCallback) =
            Cancelable {}.also { requests += path to callback }
    }
    /**
     * The exceptions that the view was handed, in order.
     */
    private val failures = mutableListOf<Exception?>()

    /**
     * Answers request index with code, or with a failure when code is null.
     */
    private fun answer(index: Int, code: Int?, data: ByteArray? = null) {
        // The message is set to "code N" so that messages() shows which code a failure came from;
        // a failure is always an IOException reading offline.
        code?.let { requests[index].second.onSuccess(it, "code $it", data, null) } ?: requests[index].second.onFailure(IOException("offline"))
        // Runs whatever the presenter queued on the main looper, so the view has been called
        // before the next assertion.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun messages() = failures.map { it?.message }

    @Test
    fun readTaskReportsOtherCodesAndFailures() {
        val presenter = ReadTaskPresenter(netModel, LibraryFacade())
        presenter.attach(object : ReadTaskContact.View {
            override fun onItems(items: List<ReadTaskProto.ReadingItem>?, exception: Exception?) {
                failures += exception
            }
        })
        // Both calls send a request, since answer(1) finds one, and code 0 is reported to the view
        // as a failure carrying that code's message.
        presenter.getItems()
        presenter.getItems()
        answer(0, 0)
        answer(1, null)
        assertEquals(listOf("code 0", "offline"), messages())
    }

    @Test
    fun readDetailReportsOtherCodesAndFailures() {
        val presenter = ReadDetailPresenter(netModel, LibraryFacade())
        presenter.attach(object : ReadDetailContact.View {
            override fun onItem(item: ReadTaskProto.ReadingTask?, exception: Exception?) {
                failures += exception
            }

            override fun onTaskResponse(response: ReadTaskProto.SubmitTaskResponse?, exception: Exception?) {
                failures += exception
            }
        })
        presenter.getTask(1)
        presenter.submit(1)
        // Code 2 on getTask becomes a ResponseException whose message is the msg sent with it, and
        // the submit's failure reaches onTaskResponse.
        answer(0, 2)
        answer(1, null)
        assertEquals(listOf("reading/getTask", "reading/submitTask"), requests.map { it.first })
        assertEquals(listOf("code 2", "offline"), messages())
        assertTrue(failures[0] is ResponseException)
    }

    private fun hongBaoGroupPresenter() = HongBaoGroupPresenter(netModel, LibraryFacade()).apply {
        attach(object : HongBaoGroupContact.View {
            override fun onGroupList(groups: List<HongBaoGroup>?, exception: Exception?) {
                failures += exception
            }

            override fun onQueryRight(group: HongBaoGroup?, exception: Exception?) {
                failures += exception
            }
        })
    }

    @Test
    fun groupListIgnoresACallInFlightAndClearsItsMarkerOnFailures() {
        val presenter = hongBaoGroupPresenter()
        presenter.getGroupList()
        // A second call while the first is still unanswered sends nothing.
        presenter.getGroupList()
        assertEquals(1, requests.size)
        answer(0, 2)
        presenter.getGroupList()
        // Code 1 with a body that doesn't parse as a group list reports the parse error. Like code
        // 2, it clears the in-flight marker, so the next call sends a third request.
        answer(1, 1, byteArrayOf(-1))
        presenter.getGroupList()
        assertEquals(3, requests.size)
        assertTrue(failures[0] is ResponseException)
        assertTrue(failures[1] is InvalidProtocolBufferException)
    }

    @Test
    fun queryRightIgnoresACallInFlightAndFailsOnOtherCodes() {
        val presenter = hongBaoGroupPresenter()
        val group = HongBaoGroup.newBuilder().setId(1).build()
        presenter.queryRight(group)
        // This call is ignored while the first query is unanswered; once code 2 is reported, the
        // next query is sent.
        presenter.queryRight(group)
        assertEquals(1, requests.size)
        answer(0, 2)
        presenter.queryRight(group)
        assertEquals(listOf("code 2"), messages())
        assertEquals(2, requests.size)
    }
}
