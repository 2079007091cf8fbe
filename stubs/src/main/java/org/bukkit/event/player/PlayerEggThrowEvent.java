// Stand-in for the Minecraft server's Bukkit API (see README): not a server, only what the Spawners plugin calls.
package org.bukkit.event.player;

public class PlayerEggThrowEvent {
    private boolean hatching;

    public PlayerEggThrowEvent(boolean hatching) {
        this.hatching = hatching;
    }

    public boolean isHatching() {
        return hatching;
    }

    public void setHatching(boolean hatching) {
        this.hatching = hatching;
    }
}
