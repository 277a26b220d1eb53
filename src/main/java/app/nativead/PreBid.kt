/*
 * Holds one pre-bid entry: an Int floor, ServerExts, a parameter map and an optional timeout. All
 * four take part in equality and hashing.
 */
package app.nativead

/**
 * [pf]: pricing floor 兜底价格
 * [serverExts]: 服务端扩展信息
 * [params]: 预竞价参数
 * [timeout]: 超时时间
 * */
class PreBid(val pf: Int, val serverExts: ServerExts, val params: Map<String, Any>, val timeout: Int?) {

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is PreBid) return false

        if (pf != other.pf)
            return false
        if (serverExts != other.serverExts)
            return false
        // Map equality ignores entry order and compares keys and values by their own equals.
        if (params != other.params)
            return false
        if (timeout != other.timeout)
            return false

        return true
    }

    override fun hashCode(): Int {
        var result = pf.hashCode()
        result = 31 * result + serverExts.hashCode()
        result = 31 * result + params.hashCode()
        // A null timeout folds in as 0, the same as a timeout of 0. So those two hash alike while
        // still being unequal.
        result = 31 * result + (timeout?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NPreBid(pf=$pf, server_exts=$serverExts, params=$params, timeout=$timeout)"
    }
}
