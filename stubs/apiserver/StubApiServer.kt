package apiserver

import com.google.protobuf.ByteString
import com.google.protobuf.MessageLite
import com.ralreza.prototype.data.proto.HongBaoProto.HongBaoGroup
import com.ralreza.prototype.data.proto.HongBaoProto.QueryRightRequest
import com.ralreza.prototype.data.proto.HongBaoProto.QueryRightResponse
import com.ralreza.prototype.data.proto.NetProto
import com.ralreza.prototype.data.proto.ReadTaskProto.ReadingItem
import com.ralreza.prototype.data.proto.ReadTaskProto.ReadingTask
import com.ralreza.prototype.data.proto.ReadTaskProto.SubmitTaskResponse
import com.ralreza.prototype.data.proto.ReadTaskProto.TaskRequest
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress

/**
 * Stand-in for the app's API server, which can't be had here. It answers the five paths that the
 * screens ask, from a data file of tab-separated lines:
 *   item  <id> <title> <basic url> <coins the task pays>
 *   group <id> <name> <start, in seconds from the server's start> <coins of its right>
 * and keeps what was submitted while it runs. Port 0 takes a free one.
 */
class StubApiServer(dataFile: File, port: Int) {

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val server = StubApiServer(File(args.getOrElse(0) { "stubs/sample.tsv" }), args.getOrElse(1) { "8080" }.toInt())
            println("Stub API server at ${server.url}")
        }
    }

    private val started = System.currentTimeMillis() / 1000
    private val rows = dataFile.readLines().filter { it.isNotBlank() }.map { it.split('\t') }
    private val items = rows.filter { it[0] == "item" }.associateBy { it[1].toInt() }
    private val groups = rows.filter { it[0] == "group" }.associateBy { it[1].toInt() }
    private val submitted = mutableSetOf<Int>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    val url: String
        get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { exchange ->
            val answer = answer(exchange.requestURI.path.removePrefix("/"), exchange.requestBody.readBytes()).toByteArray()
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
    }

    fun stop() = server.stop(0)

    private fun answer(path: String, body: ByteArray): NetProto.Response = when (path) {
        "reading/getItems" -> response(1, ReadingItem.ReadingItemList.newBuilder().addAllItems(items.values.map {
            ReadingItem.newBuilder().setId(it[1].toInt()).setTitle(it[2]).setBasicUrl(it[3]).build()
        }).build())
        "reading/getTask" -> TaskRequest.parseFrom(body).id.let { id ->
            val item = items[id] ?: return response(2, msg = "No reading item $id")
            response(1, ReadingTask.newBuilder().setId(id).setCoins(item[4].toInt()).build())
        }
        "reading/submitTask" -> TaskRequest.parseFrom(body).id.let { id ->
            val item = items[id] ?: return response(2, msg = "No reading item $id")
            if (!submitted.add(id)) return response(3, msg = "Task $id was already submitted")
            response(1, SubmitTaskResponse.newBuilder().setCoins(item[4].toInt()).build())
        }
        "hongBao/getGroupList" -> response(1, HongBaoGroup.GroupList.newBuilder().addAllGroups(groups.values.map {
            HongBaoGroup.newBuilder().setId(it[1].toInt()).setName(it[2]).setStartTime(startOf(it)).build()
        }).build())
        "hongBao/qiangWenHao" -> QueryRightRequest.parseFrom(body).id.let { id ->
            val group = groups[id] ?: return response(2, msg = "No group $id")
            // Code 0 with the right once the group has started, code 1 before.
            if (startOf(group) > System.currentTimeMillis() / 1000) return response(1)
            response(0, QueryRightResponse.newBuilder().setCoins(group[4].toInt()).build())
        }
        else -> response(404, msg = "No such path: $path")
    }

    /**
     * The group's start in epoch seconds.
     */
    private fun startOf(group: List<String>) = (started + group[3].toLong()).toInt()

    private fun response(code: Int, data: MessageLite? = null, msg: String = "") = NetProto.Response.newBuilder()
        .setCode(code).setMsg(msg).setData(data?.toByteString() ?: ByteString.EMPTY).build()
}
