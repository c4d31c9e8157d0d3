/*
 * Groups an optional service-center config and an optional template into one Serializable value.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class ServiceConfigBean(
    var customerServiceCenterConfig: ServiceCenterConfigBean?,
    var customerServiceCenterTemplate: ServiceCenterTemplateBean?
): Serializable
