package app.marketing

// The graph's AchieveMissionUseCase (ArticleReadMissionTask runs it with the article's time).
typealias AchieveMissionUseCase = MissionCampaignRunner
