package player

import playerscreen.PlayerViewModel

/** An article's video player: the player view model the detail list's videoPlayer row plays through. */
class VideoPlayerSource(val viewModel: PlayerViewModel)
