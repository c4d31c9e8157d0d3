/*
 * Mutable holder for turntable red-envelope task status; every property is nullable and starts
 * null, so readers must handle unset values.
 */
package com.peltenia.ptphoto.data.model.bean

class TurntableRedEnvelopeTaskStatusDataBean {
    var have: Int? = null
    var otherTaskInfo: List<OtherTaskInfoDTO>? = null
    var total: Int? = null

    /**
     * Nested rather than inner, so it keeps no reference to the outer bean.
     */
    class OtherTaskInfoDTO {
        var id: Int? = null
        var progress: Int? = null
        var requirement: Int? = null
        var reward: Int? = null
        var status: Int? = null
    }
}
