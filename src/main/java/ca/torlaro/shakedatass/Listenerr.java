/*
 * Detects a quick burst of sneak presses and announces it to the whole server. One handler
 * instance keeps its counters and timestamps in fields, so every player's sneak events feed the
 * same count. Three presses within 1500 ms of the first trigger a message, optional sounds and a
 * broadcast. If the last announcement was within the configured frequencyLimit, a single warning
 * is sent instead.
 */
package ca.torlaro.shakedatass;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerToggleSneakEvent;

class Listenerr implements Listener {
	private TwerkDatAss plg;
	int noTwerks = 0;
	long firstTwerkTime = 0;
	long lastTwerk = 0;
	long diffBetweenTwerks = 0;
	long lastAnnounce;
	boolean warnedOnce = false;
	public Listenerr(TwerkDatAss instance){
		plg = instance;
	}

	@EventHandler
	public void onPlayerSneak(PlayerToggleSneakEvent event){
		long curTime = System.currentTimeMillis();
		if(diffBetweenTwerks > 3000){
			firstTwerkTime = curTime;
			lastTwerk = 0;
			diffBetweenTwerks = 0;
			noTwerks = 0;
		}

		if(event.isSneaking()){
			// Starts a new burst on the first press or when the previous burst ran past 1500 ms;
			// for example, presses at 0, 400 and 900 ms give counts 1, 2 and 3 with a spread of
			// 900, which triggers.
			if(noTwerks == 0 || firstTwerkTime == 0 || diffBetweenTwerks > 1500){
				firstTwerkTime = curTime;
				lastTwerk = 0;
				diffBetweenTwerks = 0;
				noTwerks = 0;
			}
			lastTwerk = curTime;
			diffBetweenTwerks = (lastTwerk - firstTwerkTime);
			noTwerks++;
		}

		if(noTwerks >= 3 && diffBetweenTwerks < 1500){
			if((curTime - lastAnnounce) < plg.config.getDouble("frequencyLimit")){
				//Spamming transcends this point...
				if(!warnedOnce){
					event.getPlayer().sendMessage(plg.getConfig().getString("spamMsg"));
					warnedOnce = true;
				}
			} else {
				if(plg.getConfig().getBoolean("playSounds")){
				event.getPlayer().getWorld().playSound(event.getPlayer().getLocation(), Sound.FIREWORK_LAUNCH, 10F, 1F);
				event.getPlayer().getWorld().playSound(event.getPlayer().getLocation(), Sound.FIZZ, 10F, 1F);
				}
				event.getPlayer().sendMessage(plg.getConfig().getString("plyrMsg"));
				Bukkit.broadcastMessage(plg.config.getString("servMsgP1") + " " + event.getPlayer().getDisplayName() + " " + plg.config.getString("servMsgP2"));
				lastAnnounce = curTime;
				warnedOnce = false;
			}
			noTwerks = 0;
		}
	}


}
