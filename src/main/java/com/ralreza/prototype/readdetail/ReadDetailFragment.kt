/*
 * Reading-detail screen whose arguments carry a base URL, an item id and a title. From top to
 * bottom, the view shows the title, a task line, a Submit button, a result line and a WebView on
 * the base URL. The presenter is attached and then asked for the task by id. Its answers fill the
 * task and result lines, and any exception becomes a toast.
 */
package com.ralreza.prototype.readdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.ralreza.prototype.data.proto.ReadTaskProto
import com.ralreza.prototype.data.proto.RouteProto
import com.ralreza.prototype.ui.base.BaseFragment

class ReadDetailFragment : BaseFragment(), ReadDetailContact.View {

    companion object {
        /**
         * Only basicUrl, id and title are stored, under the same keys that onCreateView reads
         * back.
         */
        fun newInstance(route: RouteProto.Route?, basicUrl: String?, id: Int, title: String?) = ReadDetailFragment().apply {
            arguments = Bundle().apply {
                putString("arg_basic_url", basicUrl)
                putInt("arg_reading_item_id", id)
                putString("arg_reading_title", title)
            }
        }
    }

    private val presenter by lazy { component.readDetailPresenter() }
    private lateinit var task: TextView
    private lateinit var result: TextView
    private lateinit var webView: WebView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Throws if no arguments were set; if the id key is missing, the id reads as 0.
        val args = arguments!!
        val id = args.getInt("arg_reading_item_id")
        task = TextView(context)
        result = TextView(context)
        webView = WebView(requireContext()).apply { loadUrl(args.getString("arg_basic_url").orEmpty()) }
        val submit = Button(context).apply {
            text = "Submit"
            // Each tap sends a new submit request for the same id.
            setOnClickListener { presenter.submit(id) }
        }
        presenter.attach(this)
        presenter.getTask(id)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = args.getString("arg_reading_title") })
            addView(task)
            addView(submit)
            addView(result)
            addView(webView)
        }
    }

    override fun onDestroyView() {
        // With ReadDetailPresenter, detaching clears its handler, so answers still in flight are
        // dropped once the view is gone.
        presenter.detach()
        super.onDestroyView()
    }

    /**
     * Back goes back in the page first.
     */
    override fun onBackPressed(): Boolean = webView.canGoBack().also { if (it) webView.goBack() }

    override fun onItem(item: ReadTaskProto.ReadingTask?, exception: Exception?) {
        exception?.let { showError(it) }
        // For example, a task worth 10 coins shows "Read to earn 10 coins".
        item?.let { task.text = "Read to earn ${it.coins} coins" }
    }

    override fun onTaskResponse(response: ReadTaskProto.SubmitTaskResponse?, exception: Exception?) {
        exception?.let { showError(it) }
        // A response crediting 5 coins shows "Credited 5 coins" in the result line.
        response?.let { result.text = "Credited ${it.coins} coins" }
    }
}
