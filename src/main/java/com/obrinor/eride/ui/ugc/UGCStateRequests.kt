package com.obrinor.eride.ui.ugc

import com.obrinor.eride.domain.argument.CollectStarReq
import com.obrinor.eride.domain.croe.repo.LogicRepo
import com.obrinor.eride.domain.model.FollowReq
import com.obrinor.eride.domain.model.UGCStateReq

/*
 * The community pages send follow, star and collect changes as a UGCStateReq (id, wanted state); the repository
 * takes the same pair as a FollowReq or CollectStarReq.
 */
fun LogicRepo.changeFollowPublisherState(req: UGCStateReq) = changeFollowPublisherState(FollowReq(req.id, req.state))

fun LogicRepo.changePostStarState(req: UGCStateReq) = changePostStarState(CollectStarReq(0, req.id, req.state))

fun LogicRepo.changeCollectPostState(req: UGCStateReq) = changeCollectPostState(CollectStarReq(0, req.id, req.state))
