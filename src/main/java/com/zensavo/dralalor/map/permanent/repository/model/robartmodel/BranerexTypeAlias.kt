package com.zensavo.dralalor.map.permanent.repository.model.robartmodel

/**
 * These aliases let the rest of the code name the protobuf types with a Branerex prefix, without
 * depending on the generated names directly.
 */
typealias BranerexActionState = ActionState

typealias BranerexAreaState = AreaState

typealias BranerexUserOrder = UserOrder

typealias AreaGridCoarseMap = BranerexNamespace.AreaGridCoarseMap

typealias AreaCoarseMap = BranerexNamespace.AreaCoarseMap

typealias AreaCoarseRoom = BranerexNamespace.AreaCoarseRoom

typealias BranerexProtobufTypes = BranerexNamespace

typealias BranerexPair = BranerexValuePair

typealias BranerexDate = BranerexProtoModel.Date
typealias BranerexTime = BranerexProtoModel.Time
typealias BranerexWeekDay = BranerexProtoModel.WeekDay
