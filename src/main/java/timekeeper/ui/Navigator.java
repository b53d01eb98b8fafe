/*
 * Shows one button for each node adjacent to the current NamedNode and moves to that node when its
 * button is pressed. The constructor or setNode changes the node, then updateButtons rebuilds the
 * button array and onBoundsChanged splits the container's size among the buttons. onEvent finds
 * which button was pressed and calls setNode with the node at that button's index.
 */
package timekeeper.ui;

import timekeeper.NamedNode;

import waba.ui.Button;
import waba.ui.Container;
import waba.ui.Control;
import waba.ui.ControlEvent;
import waba.ui.Event;

/**
 * A button container for walking around a graph of NamedNodes.
 * When you set the node, this class populates itself
 * with buttons representing each of the adjacent nodes, laid out
 * either vertically or horizontally. Pressing a button moves
 * the Navigator to that adjacent node.
 */
public class Navigator extends Container
{
	public static final byte VERTICAL = 0;
	public static final byte HORIZONTAL = 1;
	private NamedNode currentNode;
	private int gap;

	private byte orientation;
	private Button[] buttons;

	public Navigator(NamedNode defaultNode)
	{
		this(defaultNode,Screen.getGridSize(),VERTICAL);
	}

	public Navigator(NamedNode defaultNode, int gap, byte orientation)
	{
		this.currentNode = defaultNode;
		this.gap = gap;
		this.orientation = orientation;
		updateButtons();
	}

	/**
	 * Buttons are built in adjacency order, so button i always maps to getAdjacentNode(i), which
	 * onEvent relies on.
	 */
	protected void updateButtons()
	{
		if (buttons != null)
			for (int i=0; i<buttons.length; i++)
				remove(buttons[i]);

		if (currentNode.nodeCount() > 0)
		{
			String[] nodeNames = currentNode.getAdjacentNodeNames();
			buttons = new Button[currentNode.nodeCount()];
			for (int i=0; i<buttons.length; i++)
			{
				buttons[i] = new Button(nodeNames[i]);
				// Bold marks neighbours whose order is greater than the current node's order.
				if (currentNode.getAdjacentNode(i).getOrder() > 
					currentNode.getOrder())
					buttons[i].setFont(buttons[i].getFont().asBold());
				add(buttons[i]);
			}
		}
	}

	public NamedNode getNode()
	{
		return currentNode;
	}

	public void setNode(NamedNode node)
	{
		this.currentNode = node;

		updateButtons();
		// New buttons have no bounds yet, so they are laid out again at once.
		onBoundsChanged();
	}

	protected void onBoundsChanged()
	{
		if (buttons == null) return;
		int buttonCount = buttons.length;
		switch(orientation)
		{
			case VERTICAL:
				// Gaps come off the height first, so a height of 100, a gap of 5 and three buttons
				// give (100 - 10) / 3 = 30 pixels each.
				int buttonHeight = (height - (buttonCount-1)*gap)/buttonCount;
				buttons[0].setRect(0,TOP,width,buttonHeight);
				for (int i=1; i<buttons.length; i++)
					buttons[i].setRect(0,AFTER+gap,width,buttonHeight);
				break;
			case HORIZONTAL:
				int buttonWidth = (width - (buttonCount-1)*gap)/buttonCount;
				buttons[0].setRect(LEFT,0,buttonWidth,height);
				for (int i=1; i<buttons.length; i++)
					buttons[i].setRect(AFTER+gap,0,buttonWidth,height);
				break;
			default:
				break;
		}
	}

	protected void onColorsChanged(boolean changeAll)
	{
		super.onColorsChanged(changeAll);
		if (changeAll)
			for (Control child = children; child != null; 
					child = child.getNext())
			{
				// Children take the parent's colors, not this container's own.
				child.setBackForeColors(parent.getBackColor(),
					parent.getForeColor());
			}
	}

	public void onEvent(Event event)
	{
		switch(event.type)
		{
			case ControlEvent.PRESSED:
				for (int i=0; i<buttons.length; i++)
					if (event.target == buttons[i])
					{
						setNode(currentNode.getAdjacentNode(i));
						// Retargeting reports the press as coming from the Navigator rather than
						// the inner button.
						event.target = this;
						return;
					}
				break;
			default:
				break;
		}
	}
}
