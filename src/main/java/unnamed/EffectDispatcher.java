/*
 * Routes effect id 0 to ShipPreview and id 1 to MiniMap and ignores other ids. One overload serves
 * drawing; the int overload serves updates, where TriggerObject passes its frame delta.
 */
package unnamed;

public class EffectDispatcher {

	public static void dispatch(RenderContext rc, short effectId,
			SceneObject target) {
		switch (effectId) {
		case 0:
			ShipPreview.render(rc, effectId, target);
			break;
		case 1:
			MiniMap.drawMarkers(rc, effectId, target);
		}
	}

	public static void dispatch(int layer, short effectId, SceneObject target) {
		switch (effectId) {
		case 0:
			ShipPreview.adjustAngle(layer, effectId, target);
			break;
		case 1:
			MiniMap.onTick(layer, effectId, target);
		}

	}
}
