/*
 * Wraps either a day header string or one EntityWorkLog, so one list can mix header and log rows.
 */
package com.obtador.calendertool.ui.activity.account

import com.chad.library.adapter.base.entity.SectionEntity
import com.obtador.calendertool.db.entity.EntityWorkLog

class AccountSection : SectionEntity<EntityWorkLog> {
    constructor(isHeader: Boolean, header: String) : super(isHeader, header) {
    }

    constructor(entityWorkLog: EntityWorkLog) : super(entityWorkLog) {
    }

}
