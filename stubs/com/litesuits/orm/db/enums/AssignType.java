// Stand-in for LiteOrm's AssignType (com.litesuits:lite-orm, not served): how a primary key gets its value.
package com.litesuits.orm.db.enums;

public enum AssignType {
    AUTO_INCREMENT
}
